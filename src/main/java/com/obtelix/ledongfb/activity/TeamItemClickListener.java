/*
 * Opens TeamDetailActivity for the tapped row of the team search list, passing that row's team id
 * under "teamId".
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obtelix.ledongfb.bean.TeamListResponse;

class TeamItemClickListener implements AdapterView.OnItemClickListener {
  final SearchTeamActivity activity;

  TeamItemClickListener(SearchTeamActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent(activity, TeamDetailActivity.class);
    // position is used directly as an index into teamList, so teamList must hold teams in the same
    // order the list shows them.
    intent.putExtra("teamId",
        ((TeamListResponse.RetContentBean) activity.teamList.get(position)).getTeamId());
    activity.startActivity(intent);
  }
}
