/*
 * When NEMediaController shows its controls, calls invalidate on the activity's mVideoView, which
 * schedules a fresh draw of that view.
 */
package com.obtelix.ledongfb.activity;

import com.obtelix.ledongfb.widget.NEMediaController;

class MediaControllerShownListener implements NEMediaController.OnShownListener{
    final NEVideoPlayerActivity activity;

    MediaControllerShownListener(final NEVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
        activity.mVideoView.invalidate();
    }
}
