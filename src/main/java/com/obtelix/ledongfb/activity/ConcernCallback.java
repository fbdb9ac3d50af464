/*
 * Retrofit callback that loads the concern list page by page and acts on the retCode. "200"
 * appends the page to both the adapter and concerns, then shows or hides the no-data view from the
 * adapter count. "3" means this page has no data. "1" clears the stored session values, calls
 * ActivityStack.finishAll and opens LoginActivity. "500" and a null body show error toasts.
 * loadMoreFlag 0 selects ending a refresh and any other value a load-more, except in the "3"
 * branch, which checks pageNo == 1 instead.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.ConcernResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConcernCallback implements Callback<ConcernResponse> {
	private final ConcernActivity activity;

	ConcernCallback(ConcernActivity activity) {
		this.activity = activity;
	}

	@Override public void onResponse(Call<ConcernResponse> call, Response<ConcernResponse> response) {
		if(response.body() != null){
			// A retCode other than "200", "3", "1" or "500" causes no UI change, so the loading
			// view and the refresh state stay as they are.
			if(response.body().getRetCode().equals("200")){
				if(response.body().getRetContent() != null){
					// The adapter and concerns both gain this page.
					activity.adapter.addConcerns((ArrayList) response.body().getRetContent());
					activity.adapter.notifyDataSetChanged();
					activity.concerns.addAll((ArrayList) response.body().getRetContent());
					// The check uses the adapter count, not this page's size. Example: an empty
					// third page after 20 earlier rows leaves the count at 20, so the no-data view
					// stays hidden.
					activity.mRlNoData.setVisibility(activity.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
					activity.loadingView.setVisibility(View.GONE);
					//结束刷新或加载
					if(activity.loadMoreFlag == 0){
						activity.refreshLayout.endRefreshing();
					}else {
						activity.refreshLayout.endLoadingMore();
					}
				}else if(response.body().getRetContent() == null || response.body().getRetContent().size() == 0){
					activity.mRlNoData.setVisibility(View.VISIBLE);
					activity.loadingView.setVisibility(View.GONE);
					if(activity.loadMoreFlag == 0){
						activity.refreshLayout.endRefreshing();
					}else {
						activity.refreshLayout.endLoadingMore();
					}
				}
			}else if(response.body().getRetCode().equals("3")){
				activity.loadingView.setVisibility(View.GONE);
				// pageNo 1 is the first page, where no data means an empty screen. On later pages
				// the load-more state is ended and a "no more data" toast is shown.
				if(activity.pageNo == 1){
					activity.mRlNoData.setVisibility(View.VISIBLE);
					activity.refreshLayout.endRefreshing();
				}else {
					activity.refreshLayout.endLoadingMore();
					Toast.makeText(activity,"没有更多数据",Toast.LENGTH_SHORT).show();
				}
			}else if(response.body().getRetCode().equals("1")){
				activity.loadingView.setVisibility(View.GONE);
				Toast.makeText(activity,"请重新登录",Toast.LENGTH_SHORT).show();
				SharedPreferenceUtil util = new SharedPreferenceUtil(activity);
				util.putString("config","sessionToken","");
				util.putBoolean("config","loginState",false);
				util.putString("config","userId","");
				// This clears four "config" entries: sessionToken, loginState (set to false),
				// userId and usid.
				util.putString("config","usid","");
				// ActivityStack.finishAll is called before LoginActivity is started; onBackPressed
				// then leaves this screen as well.
				ActivityStack.finishAll();
				Intent intent = new Intent(activity,LoginActivity.class);
				activity.startActivity(intent);
				activity.onBackPressed();
			}else if(response.body().getRetCode().equals("500")){
				activity.loadingView.setVisibility(View.GONE);
				Toast.makeText(activity,"服务器异常",Toast.LENGTH_SHORT).show();
				if(activity.loadMoreFlag == 0){
					activity.refreshLayout.endRefreshing();
				}else {
					activity.refreshLayout.endLoadingMore();
				}
			}
		}else {
			// For a null body, the loading view is hidden and the state selected by loadMoreFlag
			// is ended, as on a network failure.
			activity.loadingView.setVisibility(View.GONE);
			Toast.makeText(activity,"服务返回错误",Toast.LENGTH_SHORT).show();
			//结束刷新或加载
			if(activity.loadMoreFlag == 0){
				activity.refreshLayout.endRefreshing();
			}else {
				activity.refreshLayout.endLoadingMore();
			}
		}
	}

	@Override public void onFailure(Call<ConcernResponse> call, Throwable t) {
		// A network failure hides the loading view and ends the refresh or load-more state.
		activity.loadingView.setVisibility(View.GONE);
		Toast.makeText(activity,"网络请求失败",Toast.LENGTH_LONG).show();
		if(activity.loadMoreFlag == 0){
			activity.refreshLayout.endRefreshing();
		}else {
			activity.refreshLayout.endLoadingMore();
		}
	}
}
