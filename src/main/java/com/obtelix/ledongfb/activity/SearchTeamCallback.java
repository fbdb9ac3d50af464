/*
 * Feeds team search results into SearchTeamActivity, either replacing on pull-to-refresh or adding
 * a loaded page depending on activity.pageMode. On success the teams go to both the adapter and
 * activity.teamList. A null body, retCode "1" or a network failure stops the indicator through
 * endIndicator().
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.TeamListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索球队结果回调
 */
class SearchTeamCallback implements Callback<TeamListResponse> {

    final SearchTeamActivity activity;

    SearchTeamCallback(SearchTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TeamListResponse> call, Response<TeamListResponse> response) {
        if (response.body() == null) {
            endIndicator();
            return;
        }
        // Other retCodes take neither branch.
        if (response.body().getRetCode().equals("200")) {
            // 数据获取成功
            activity.adapter.addTeams((ArrayList<TeamListResponse.RetContentBean>)response.body().getRetContent());
            activity.adapter.notifyDataSetChanged();
            // The same retContent is cast to ArrayList twice, so it must be an ArrayList at
            // runtime; the adapter and teamList each receive its items.
            activity.teamList.addAll((ArrayList<TeamListResponse.RetContentBean>)response.body().getRetContent());
            // pageMode 0 ends the refresh through endRefreshing(); any other value ends it through endLoadingMore().
            if (activity.pageMode == 0) {
                activity.bgaRefresh.endRefreshing();
            } else {
                activity.bgaRefresh.endLoadingMore();
            }
        } else if (response.body().getRetCode().equals("1")) {
            // 没有更多数据
            endIndicator();
            Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<TeamListResponse> call, Throwable t) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_LONG).show();
        // Only load-more mode steps page back by one, e.g. page 3 becomes 2; a refresh leaves page
        // as it is.
        if (activity.pageMode != 0) {
            activity.page--;
        }
        endIndicator();
    }

    private void endIndicator() {
        if (activity.pageMode == 0) {
            activity.bgaRefresh.endRefreshing();
        } else {
            activity.bgaRefresh.endLoadingMore();
        }
    }
}
