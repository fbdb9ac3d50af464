/*
 * Opens TeamDetailActivity for a tapped team. It passes the teamId of the entry at the same
 * position in the activity's teamList.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CompetTeamItemClickListener implements AdapterView.OnItemClickListener {
	private final CompetTeamActivity activity;

	CompetTeamItemClickListener(CompetTeamActivity activity) {
		this.activity = activity;
	}

	@Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		Intent intent = new Intent(activity,TeamDetailActivity.class);
		intent.putExtra("teamId",activity.teamList.get(position).getTeamId());
		activity.startActivity(intent);
	}
}
