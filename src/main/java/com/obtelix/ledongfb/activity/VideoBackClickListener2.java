package com.obtelix.ledongfb.activity;

import android.view.View;

/**
 * A click listener for the video screen's back button that just calls onBackPressed on the
 * activity.
 */
class VideoBackClickListener2 implements View.OnClickListener {

    final VideoActivity activity;

    VideoBackClickListener2(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
