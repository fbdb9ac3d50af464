/*
 * Retrofit callback that applies a page of collected videos to the collection screen. On success
 * it appends the page to videoList and the adapter and hides the delete bar. When loadMode is 0,
 * it also re-attaches the adapter and posts a scroll to the top. On the session-expiry code it
 * clears the stored login values under "config" and opens LoginActivity; any other outcome shows
 * an error toast. loadMode 0 means a refresh and any other value a load-more, and it decides which
 * BGA refresh state is ended.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.CollectVideoResponse;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CollectionVideoCallback implements Callback<CollectVideoResponse> {
	final CollectionActivity activity;

	CollectionVideoCallback(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override public void onResponse(Call<CollectVideoResponse> call, Response<CollectVideoResponse> response) {
		// A null body is treated as a server error; retCode "0" is success, "5" means the session has ended.
		if(response.body() != null && response.body().getRetCode().equals("0")){
			// A null content list skips the list update, but the refresh or load-more state below
			// is still ended.
			if(response.body().getRetContent() != null){
				activity.videoList.addAll(response.body().getRetContent());
				// After addAll, the size is zero only when both the earlier list and this page are
				// empty; only then is the delete count reset to zero.
				if(activity.videoList.size() == 0){
					activity.selectedCount = 0;
					activity.tvDeleteNum.setText("("+ activity.selectedCount +")");
				}
				activity.llDel.setVisibility(View.GONE);
				activity.tvLine2.setVisibility(View.GONE);
				// On a refresh the adapter is set again before the new rows are added; on
				// load-more the adapter that is already attached stays in place.
				if (activity.loadMode == 0) { activity.lv.setAdapter(activity.videoAdapter); }
				activity.videoAdapter.addVideos(response.body().getRetContent());
				activity.videoAdapter.notifyDataSetChanged();
				activity.mLoading.setVisibility(View.GONE);
				// post runs scrollToTop later on the UI thread, after the adapter change above has
				// been queued.
				if (activity.loadMode == 0) { activity.lv.post(new CollectionRefreshRunnable(this)); }
			}
			//刷新
			if (activity.loadMode == 0) {
				activity.bgaRefresh.endRefreshing();
			} else {
				activity.bgaRefresh.endLoadingMore();
			}
		}else if(response.body() != null && response.body().getRetCode().equals("5")){
			Toast.makeText(activity,"请重新登录",Toast.LENGTH_SHORT).show();
			SharedPreferenceUtil util = new SharedPreferenceUtil(activity);
			util.putString("config","sessionToken","");
			util.putBoolean("config","loginState",false);
			util.putString("config","userId","");
			Intent intent = new Intent(activity,LoginActivity.class);
			activity.startActivity(intent);
			activity.onBackPressed();
		}else {
			Toast.makeText(activity,"服务器或者数据错误",Toast.LENGTH_LONG).show();
			// 刷新
			if (activity.loadMode == 0) {
				activity.bgaRefresh.endRefreshing();
			} else {
				activity.bgaRefresh.endLoadingMore();
			}
		}
		// The loading view is hidden on every response path, including the session-expiry branch.
		activity.mLoading.setVisibility(View.GONE);
	}

	@Override public void onFailure(Call<CollectVideoResponse> call, Throwable t) {
		Toast.makeText(activity,"网络请求失败",Toast.LENGTH_LONG).show();
		//关闭
		if (activity.loadMode == 0) {
			activity.bgaRefresh.endRefreshing();
		} else {
			activity.bgaRefresh.endLoadingMore();
		}
		activity.mLoading.setVisibility(View.GONE);
	}
}
