/*
 * Loads the team's members. A "200" reply replaces activity.teamMembers, gives the same list to
 * the adapter and refreshes the view. A failed call shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.TeamMemberResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamMembersLoadCallback implements Callback<TeamMemberResponse> {
    final TeamMembersActivity activity;

    TeamMembersLoadCallback(TeamMembersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TeamMemberResponse> call, Response<TeamMemberResponse> response) {
        if (response.body() != null && "200".equals(response.body().getRetCode())) {
            // The item click listener reads teamMembers by position, so it is assigned before the
            // refresh to keep rows and data in step. Any other retCode keeps the old list.
            activity.teamMembers = response.body().getRetContent();
            activity.adapter.setData((ArrayList<TeamMemberResponse.RetContentBean>) activity.teamMembers);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<TeamMemberResponse> call, Throwable t) {
        Toast.makeText(activity, "网络访问失败", Toast.LENGTH_SHORT).show();
    }
}
