/*
 * Private option in the visibility dialog. It sets the same "1" flag that EditVideoInfoCallback
 * reads from the server, keeping label and flag in step.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class PrivateVisibilityListener implements View.OnClickListener {
    final EditVideoActivity activity;

    PrivateVisibilityListener(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }

    public void onClick(View view) {
        activity.tvSecond.setText("私密");
        activity.privacyDialog.dismiss();
        activity.isPrivate = "1";
    }
}
