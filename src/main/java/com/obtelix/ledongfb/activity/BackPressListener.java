/*
 * Click handler that forwards a click on whichever view it is attached to into the edit-video
 * screen's back-press handling.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class BackPressListener implements View.OnClickListener {
    final EditVideoActivity activity;

    BackPressListener(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
