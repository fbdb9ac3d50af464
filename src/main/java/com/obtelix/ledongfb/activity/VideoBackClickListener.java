/*
 * Back button handler for the video list screen that calls onBackPressed on the activity, like the
 * system back key.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class VideoBackClickListener implements View.OnClickListener {
    final MyVideoActivity activity;

    VideoBackClickListener(MyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
