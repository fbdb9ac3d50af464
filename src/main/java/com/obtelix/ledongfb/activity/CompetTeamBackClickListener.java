/*
 * Back button handler for the team list screen; a click calls the activity's onBackPressed.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class CompetTeamBackClickListener implements View.OnClickListener {
	private final CompetTeamActivity activity;

	CompetTeamBackClickListener(CompetTeamActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.onBackPressed();
	}
}
