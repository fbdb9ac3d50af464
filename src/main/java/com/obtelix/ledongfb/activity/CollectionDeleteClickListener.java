/*
 * Clears the selection in the list the collection screen is showing, chosen by mode "1" (game
 * adapter) or "2" (video adapter), and resets the delete count label to "(0)".
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class CollectionDeleteClickListener implements View.OnClickListener {
	private final CollectionActivity activity;

	CollectionDeleteClickListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		if (activity.mode.equals("1")) {
			activity.gameAdapter.clearSelection();
			activity.selectedCount = 0;
			activity.tvDeleteNum.setText("(" + activity.selectedCount + ")");
		} else if (activity.mode.equals("2")) {
			activity.videoAdapter.clearSelection();
			activity.selectedCount = 0;
			activity.tvDeleteNum.setText("(" + activity.selectedCount + ")");
		}
	}
}
