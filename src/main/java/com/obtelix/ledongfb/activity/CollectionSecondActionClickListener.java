/*
 * Click handler that makes the collection activity reload its data through reloadData, regardless
 * of the clicked view.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class CollectionSecondActionClickListener implements View.OnClickListener {
	private final CollectionActivity activity;

	CollectionSecondActionClickListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.reloadData();
	}
}
