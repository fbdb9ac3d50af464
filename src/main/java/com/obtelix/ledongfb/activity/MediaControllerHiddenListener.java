/*
 * Serves as NEMediaController's OnHiddenListener for NEVideoPlayerActivity. Its onHidden body is
 * empty, so hiding the controls leaves every activity field and view as it was.
 */
package com.obtelix.ledongfb.activity;

import com.obtelix.ledongfb.widget.NEMediaController;

class MediaControllerHiddenListener implements NEMediaController.OnHiddenListener{
    final NEVideoPlayerActivity activity;

    MediaControllerHiddenListener(final NEVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHidden() {
        // nothing to do when the controller hides
    }
}
