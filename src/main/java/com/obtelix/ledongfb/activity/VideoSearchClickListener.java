/*
 * Opens VideoSearchActivity when the search view is clicked.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

class VideoSearchClickListener implements View.OnClickListener {

    final VideoActivity activity;

    VideoSearchClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VideoSearchActivity.class);
        activity.startActivity(intent);
    }
}
