/*
 * Click handler on the collection screen that makes the activity reload its data through
 * reloadData, whatever view was clicked.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class CollectionActionClickListener implements View.OnClickListener {
	private final CollectionActivity activity;

	CollectionActionClickListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.reloadData();
	}
}
