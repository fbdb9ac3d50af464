/*
 * Opens VideoDetailActivity for a tapped list row, passing that row's video id as the "videoId"
 * extra.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VideoItemClickListener2 implements AdapterView.OnItemClickListener {

    final VideoActivity activity;

    VideoItemClickListener2(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        // The tapped position indexes activity.videoList directly, so that list must hold the same
        // items in the same order as the adapter.
        intent.putExtra("videoId", activity.videoList.get(position).getVideoId());
        activity.startActivity(intent);
    }
}
