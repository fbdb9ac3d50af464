/*
 * On a "200" reply, passes the teams to the member card's teams adapter. A failed call shows a
 * network toast.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.MineTeamResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamMemberCardTeamCallback implements Callback<MineTeamResponse> {
    final TeamMemberCardActivity activity;

    TeamMemberCardTeamCallback(TeamMemberCardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MineTeamResponse> call, Response<MineTeamResponse> response) {
        if (response.body() != null && "200".equals(response.body().getRetCode())) {
            // Unlike the events reply, the content is not checked for null here, so a null list
            // reaches appendTeams as is. The cast requires an ArrayList.
            ArrayList<MineTeamResponse.RetContentBean> teamItems = (ArrayList<MineTeamResponse.RetContentBean>) response.body().getRetContent();
            activity.teamsAdapter.appendTeams(teamItems);
        }
    }

    @Override
    public void onFailure(Call<MineTeamResponse> call, Throwable t) {
        Toast.makeText(activity, "网络请求错误", Toast.LENGTH_SHORT).show();
    }
}
