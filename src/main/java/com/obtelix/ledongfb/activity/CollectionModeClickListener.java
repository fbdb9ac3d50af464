/*
 * Enters delete mode on the collection screen. It resets the selected count and its "(0)" label,
 * shows the delete bar and its divider line, then calls showGameMode for mode "1" or showVideoMode
 * for mode "2".
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class CollectionModeClickListener implements View.OnClickListener {
	private final CollectionActivity activity;

	CollectionModeClickListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.selectedCount = 0;
		activity.tvDeleteNum.setText("("+ activity.selectedCount +")");
		activity.llDel.setVisibility(View.VISIBLE);
		activity.tvLine2.setVisibility(View.VISIBLE);
		if(activity.mode.equals("1")){
			activity.showGameMode();
		}else if(activity.mode.equals("2")){
			activity.showVideoMode();
		}
	}
}
