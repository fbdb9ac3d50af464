/*
 * Opens the detail screen for a tapped collection entry. In mode "2" it passes the entry's videoId
 * to VideoDetailActivity; in mode "1" it passes the matchMainId to GameDetailActivity.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	private final CollectionActivity activity;

	CollectionItemClickListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		if(activity.mode.equals("2")){
			Intent intent = new Intent(activity,VideoDetailActivity.class);
			// The tapped position indexes videoList directly, so the list must keep the same order
			// as the adapter's rows.
			intent.putExtra("videoId", activity.videoList.get(i).getVideoDTOModel().getVideoId());
			activity.startActivity(intent);
		}else if(activity.mode.equals("1")){
			Intent intent = new Intent(activity,GameDetailActivity.class);
			intent.putExtra("matchMainId", activity.gameList.get(i).getMatchDTO().getMatchMainId());
			activity.startActivity(intent);
		}
	}
}
