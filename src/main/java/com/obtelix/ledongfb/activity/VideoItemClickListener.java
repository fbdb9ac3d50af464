/*
 * Opens the video detail screen for a tapped row, passing only its videoId.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final MyVideoActivity activity;

    VideoItemClickListener(MyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        // position indexes dataList, which VideoListCallback fills in the same order as the
        // adapter.
        intent.putExtra("videoId", activity.dataList.get(position).getVideoId());
        activity.startActivity(intent);
    }
}
