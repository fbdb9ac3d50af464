/*
 * Retrofit callback that fills the team list screen from a CompetTeamResponse. A retCode of "0"
 * with a non-empty list sets teamList, appends the teams to the adapter, and ends the refresh
 * state (pageNo 0) or the load-more state. A null or empty list shows the no-data view instead.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.CompetTeamResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CompetTeamCallback implements Callback<CompetTeamResponse> {
	private final CompetTeamActivity activity;

	CompetTeamCallback(CompetTeamActivity activity) {
		this.activity = activity;
	}

	@Override public void onResponse(Call<CompetTeamResponse> call, Response<CompetTeamResponse> response) {
		if(response.body() != null){
			if(response.body().getRetCode().equals("0")){
				if(response.body().getRetContent() != null && response.body().getRetContent().size() != 0){
					// teamList is set to this page's list, while the adapter adds the page to what
					// it already holds; item clicks look up team ids in teamList by position.
					activity.teamList = response.body().getRetContent();
					activity.adapter.addTeams((ArrayList) response.body().getRetContent());
					activity.adapter.notifyDataSetChanged();
					//结束刷新或加载
					if (activity.pageNo == 0) {
						activity.refreshLayout.endRefreshing();
					} else {
						activity.refreshLayout.endLoadingMore();
					}
				}else {
					// Only endLoadingMore is called here, even when pageNo is 0.
					activity.refreshLayout.endLoadingMore();//加载完毕显示没有更多数据
					activity.mRlNoData.setVisibility(View.VISIBLE);
				}
			}else {
				// A retCode other than "0" only shows a toast; it does not end the refresh or
				// load-more state.
				Toast.makeText(activity,"服务异常",Toast.LENGTH_SHORT).show();
			}
		}else {
			Toast.makeText(activity,"服务返回错误",Toast.LENGTH_SHORT).show();
			//结束刷新或加载
			if (activity.pageNo == 0) {
				activity.refreshLayout.endRefreshing();
			} else {
				activity.refreshLayout.endLoadingMore();
			}
		}
	}

	/**
	 * A network failure shows a toast and ends the refresh or load-more state.
	 */
	@Override public void onFailure(Call<CompetTeamResponse> call, Throwable t) {
		Toast.makeText(activity,"网络请求失败",Toast.LENGTH_LONG).show();
		//结束刷新或加载
		if (activity.pageNo == 0) {
			activity.refreshLayout.endRefreshing();
		} else {
			activity.refreshLayout.endLoadingMore();
		}
	}
}
