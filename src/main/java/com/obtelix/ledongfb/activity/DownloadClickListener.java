/*
 * Starts the update download once the user confirms. It asks for storage permission, starts
 * UpdateService with the app name and the download URL, and closes the dialog.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.service.UpdateService;

class DownloadClickListener implements View.OnClickListener {
    final MoreActivity activity;

    DownloadClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestStoragePermissions();
        Intent intent = new Intent(activity, UpdateService.class);
        intent.putExtra("Key_App_Name", activity.getResources().getString(R.string.app_name));
        // downloadUrl is set by VersionCallback when the server answers with code 201.
        intent.putExtra("Key_Down_Url", activity.downloadUrl);
        activity.startService(intent);
        activity.dialog.dismiss();
    }
}
