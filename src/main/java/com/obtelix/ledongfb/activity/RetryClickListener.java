/*
 * Retries playback on click. It hides the play button and the cover image, then calls playVideo
 * with the activity's current videoId.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    RetryClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playButton.setVisibility(View.GONE);
        activity.coverImage.setVisibility(View.GONE);

        activity.playVideo(activity.videoId);
    }
}
