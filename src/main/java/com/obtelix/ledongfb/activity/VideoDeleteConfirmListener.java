/*
 * Confirm button of the delete dialog: it starts the delete request first, then closes the dialog
 * without waiting for the answer.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class VideoDeleteConfirmListener implements View.OnClickListener {
    final MyVideoActivity activity;

    VideoDeleteConfirmListener(MyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteVideo();
        activity.deleteDialog.dismiss();
    }
}
