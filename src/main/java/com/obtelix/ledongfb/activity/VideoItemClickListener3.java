/*
 * Opens VideoDetailActivity for the tapped search result, passing the videoId found at the same
 * position in the activity's videoList.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VideoItemClickListener3 implements AdapterView.OnItemClickListener {
    final VideoSearchActivity activity;

    VideoItemClickListener3(VideoSearchActivity videoSearchActivity) {
        activity = videoSearchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        // This relies on videoList being index-aligned with the adapter rows that the list view
        // shows.
        intent.putExtra("videoId", activity.videoList.get(position).getVideoId());
        activity.startActivity(intent);
    }
}
