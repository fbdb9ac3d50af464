/*
 * Calls initPhotoDialog on every click and then shows activity.photoDialog. The init call runs
 * before show each time.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class TeamLaderCreateShowDialogClick implements View.OnClickListener {
  final TeamLaderCreateActivity activity;

  TeamLaderCreateShowDialogClick(TeamLaderCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.initPhotoDialog();
    activity.photoDialog.show();
  }
}
