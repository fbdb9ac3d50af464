/*
 * Back button handler for the concern screen; a click calls the activity's onBackPressed.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class ConcernBackClickListener implements View.OnClickListener {
	private final ConcernActivity activity;

	ConcernBackClickListener(ConcernActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.onBackPressed();
	}
}
