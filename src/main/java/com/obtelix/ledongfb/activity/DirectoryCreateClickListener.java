/*
 * Makes sure the activity's camera directory exists, then runs image action 1 for this listener's
 * index and closes the avatar dialog.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class DirectoryCreateClickListener implements View.OnClickListener {
  final CircleWebActivity activity;
  final int index;

  DirectoryCreateClickListener(CircleWebActivity activity, int index) {
    this.activity = activity;
    this.index = index;
  }

  @Override public void onClick(View view) {
    if (!activity.cameraDir.exists()) {
      try {
        // mkdir creates only the last path level and returns false on failure; the image action
        // runs either way.
        activity.cameraDir.mkdir();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    activity.handleImageAction(1, index);
    activity.avatarDialog.dismiss();
  }
}
