package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the gallery to pick an image for the team logo.
 */
class PickAlbumClickListener implements View.OnClickListener {
    final TeamCreateActivity activity;

    PickAlbumClickListener(TeamCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 202 is how the activity's result handler recognises the gallery result.
        this.activity.startActivityForResult(intent, 202);
        // There is no null check on logoDialog, so this listener is only valid while that dialog
        // exists.
        this.activity.logoDialog.dismiss();
    }
}
