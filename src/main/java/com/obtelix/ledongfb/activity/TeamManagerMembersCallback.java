/*
 * Member list callback for TeamManagerActivity. On a "200" reply the returned list is kept in
 * activity.members and pushed into the adapter with addMembers, followed by a redraw. Other
 * replies are ignored, and network failures raise a toast.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.TeamMemberResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamManagerMembersCallback implements Callback<TeamMemberResponse> {
  final TeamManagerActivity activity;

  TeamManagerMembersCallback(TeamManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<TeamMemberResponse> call,
      Response<TeamMemberResponse> response) {
    if (response.body() != null && "200".equals(response.body().getRetCode())) {
      activity.members = response.body().getRetContent();
      // The handler's reload path calls clearMembers before loading, which keeps this add from
      // stacking onto old rows.
      activity.adapter.addMembers((ArrayList<TeamMemberResponse.RetContentBean>) activity.members);
      activity.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onFailure(Call<TeamMemberResponse> call, Throwable t) {
    Toast.makeText(activity, "网络访问失败", Toast.LENGTH_SHORT).show();
  }
}
