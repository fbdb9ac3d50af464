/*
 * Launches the system image capture intent with request code 200, asks the camera to write the
 * picture to a JPEG named by the current time in milliseconds in external storage, records that
 * name in the activity and closes the logo dialog.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

class TakePhotoClickListener implements View.OnClickListener {
    final TeamCreateActivity activity;

    TakePhotoClickListener(TeamCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The name is stored on the activity before the camera starts, so the file can be located
        // again when the result comes back.
        this.activity.photoFileName = System.currentTimeMillis() + ".jpg";
        // "output" is the extra key the camera reads for where to save the full-size image.
        intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), this.activity.photoFileName)));
        this.activity.startActivityForResult(intent, 200);
        this.activity.logoDialog.dismiss();
    }
}
