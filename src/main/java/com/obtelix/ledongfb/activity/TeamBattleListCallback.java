/*
 * Fills TeamBattleActivity's list from the server: retCode "200" adds retContent to the adapter,
 * while "201", "500" and a null body only show a message. Each handled outcome stops the
 * indicator, choosing endRefreshing() when loadMode is 0 and endLoadingMore() otherwise.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.TeamBattleListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamBattleListCallback implements Callback<TeamBattleListResponse> {
    final TeamBattleActivity activity;

    TeamBattleListCallback(TeamBattleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TeamBattleListResponse> call, Response<TeamBattleListResponse> response) {
        if(response.body() == null) {
            Toast.makeText(this.activity, "服务器异常", Toast.LENGTH_SHORT).show();
            if(this.activity.loadMode == 0) {
                this.activity.bgaRefresh.endRefreshing();
            } else {
                this.activity.bgaRefresh.endLoadingMore();
            }
            return;
        }
        // Comparing with "200".equals(...) keeps a null retCode from throwing; it then matches
        // none of the codes.
        if("200".equals(response.body().getRetCode())) {
            // retContent is cast through a raw ArrayList, so the returned list must be an
            // ArrayList at runtime; items go to whatever activity.adapter holds now, which
            // TeamBattleTabListener may have replaced.
            ArrayList<TeamBattleListResponse.RetContentBean> retContent = (ArrayList) response.body().getRetContent();
            this.activity.adapter.addItems(retContent);
            this.activity.adapter.notifyDataSetChanged();
            // loadMode 0 ends the refresh through endRefreshing(); any other value through endLoadingMore(). Each
            // branch below repeats this.
            if(this.activity.loadMode == 0) {
                this.activity.bgaRefresh.endRefreshing();
            } else {
                this.activity.bgaRefresh.endLoadingMore();
            }
        } else if("201".equals(response.body().getRetCode())) {
            Toast.makeText(this.activity, "没有数据", Toast.LENGTH_SHORT).show();
            if(this.activity.loadMode == 0) {
                this.activity.bgaRefresh.endRefreshing();
            } else {
                this.activity.bgaRefresh.endLoadingMore();
            }
        } else if("500".equals(response.body().getRetCode())) {
            Toast.makeText(this.activity, "服务器异常", Toast.LENGTH_SHORT).show();
            if(this.activity.loadMode == 0) {
                this.activity.bgaRefresh.endRefreshing();
            } else {
                this.activity.bgaRefresh.endLoadingMore();
            }
        }

    }

    @Override
    public void onFailure(Call<TeamBattleListResponse> call, Throwable t) {
        Toast.makeText(this.activity, "网络请求失败", Toast.LENGTH_SHORT).show();
        // On failure a refresh leaves page alone, while load-more steps it back by one, e.g. page
        // 4 becomes 3.
        if(this.activity.loadMode == 0) {
            this.activity.bgaRefresh.endRefreshing();
        } else {
            this.activity.page--;
            this.activity.bgaRefresh.endLoadingMore();
        }
    }
}
