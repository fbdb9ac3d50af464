/*
 * Handles a page of teams for BallTeamFragment. On code "200" with teams, it appends them to both
 * the list adapter and fragment.teamList, hides the loading and no-data views and ends the
 * indicator. An empty list, or code "1" on page 1, shows the no-data view instead. Code "1" on a
 * later page ends load-more with a toast, and a missing body or a failure hides the loading view
 * and shows a toast. loadMode 0 ends the pull-refresh indicator; any other value ends load-more.
 */
package com.obtelix.ledongfb.fragment;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.TeamListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamListCallback implements Callback<TeamListResponse> {

    final BallTeamFragment fragment;

    TeamListCallback(BallTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<TeamListResponse> call, Response<TeamListResponse> response) {
        if (response.body() != null) {
            if (response.body().getRetCode().equals("200")) {
                if (response.body().getRetContent() != null && response.body().getRetContent().size() > 0) {
                    // The adapter and teamList get the same items in the same order, so a clicked
                    // row's position picks the right team.
                    fragment.listAdapter.addTeams((ArrayList) response.body().getRetContent());
                    fragment.listAdapter.notifyDataSetChanged();
                    fragment.teamList.addAll((ArrayList) response.body().getRetContent());
                    fragment.mLoading.setVisibility(View.GONE);
                    fragment.mRlNoData.setVisibility(View.GONE);
                    // bgaRefresh is null-checked here, so this path still completes when no
                    // refresh layout is set.
                    if (fragment.bgaRefresh != null) {
                        if (fragment.loadMode == 0) fragment.bgaRefresh.endRefreshing();
                        else fragment.bgaRefresh.endLoadingMore();
                    }
                } else if (response.body().getRetContent() == null || response.body().getRetContent().size() == 0) {
                    fragment.mRlNoData.setVisibility(View.VISIBLE);
                    fragment.mLoading.setVisibility(View.GONE);
                    if (fragment.bgaRefresh != null) {
                        if (fragment.loadMode == 0) fragment.bgaRefresh.endRefreshing();
                        else fragment.bgaRefresh.endLoadingMore();
                    }
                }
            } else if (response.body().getRetCode().equals("1")) {
                fragment.mLoading.setVisibility(View.GONE);
                // pageNum 1 with code "1" means there is no data at all, so the no-data view is
                // shown. For example, pageNum 3 with code "1" keeps the earlier rows and shows the
                // no-more-data toast.
                if (fragment.pageNum == 1) {
                    fragment.mRlNoData.setVisibility(View.VISIBLE);
                    if (fragment.bgaRefresh != null) {
                        if (fragment.loadMode == 0) fragment.bgaRefresh.endRefreshing();
                        else fragment.bgaRefresh.endLoadingMore();
                    }
                } else {
                    fragment.bgaRefresh.endLoadingMore();
                    Toast.makeText(fragment.getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            fragment.mLoading.setVisibility(View.GONE);
            // Wrapped in try/catch, so a null bgaRefresh or a detached fragment only prints the
            // exception.
            try {
                Toast.makeText(fragment.getActivity(), "服务返回错误", Toast.LENGTH_SHORT).show();
                if (fragment.loadMode == 0) fragment.bgaRefresh.endRefreshing();
                else fragment.bgaRefresh.endLoadingMore();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<TeamListResponse> call, Throwable t) {
        try {
            fragment.mLoading.setVisibility(View.GONE);
            Toast.makeText(fragment.getActivity(), "网络请求失败", Toast.LENGTH_LONG).show();
            // Ends whichever indicator loadMode started, so the layout does not stay stuck
            // refreshing after a failure.
            if (fragment.loadMode == 0) fragment.bgaRefresh.endRefreshing();
            else fragment.bgaRefresh.endLoadingMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
