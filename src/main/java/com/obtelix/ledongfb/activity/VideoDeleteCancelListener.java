/*
 * Cancel button of the delete dialog: it closes the dialog without sending any request and leaves
 * vid and videoId as they were.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class VideoDeleteCancelListener implements View.OnClickListener {
    final MyVideoActivity activity;

    VideoDeleteCancelListener(MyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
    }
}
