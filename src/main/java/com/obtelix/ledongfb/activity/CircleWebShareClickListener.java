package com.obtelix.ledongfb.activity;

import android.view.View;

/**
 * Stores the list position at creation time so the dialog shares the item it was opened for.
 */
class CircleWebShareClickListener implements View.OnClickListener {
    final CircleWebActivity activity;
    final int position;

    CircleWebShareClickListener(CircleWebActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The 2 is passed to handleImageAction() as it stands. The dialog is closed only after handleImageAction()
        // returns.
        this.activity.handleImageAction(2, this.position);
        this.activity.avatarDialog.dismiss();
    }
}
