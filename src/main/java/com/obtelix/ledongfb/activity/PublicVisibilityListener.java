/*
 * Public option in the visibility dialog. It sets the same "0" flag that EditVideoInfoCallback
 * reads from the server, keeping label and flag in step.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class PublicVisibilityListener implements View.OnClickListener {
    final EditVideoActivity activity;

    PublicVisibilityListener(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }

    public void onClick(View view) {
        activity.tvSecond.setText("公开");
        activity.privacyDialog.dismiss();
        activity.isPrivate = "0";
    }
}
