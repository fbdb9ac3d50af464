/*
 * Handles the first choice in the avatar source dialog. It calls openImageSource with 1, then
 * closes avatarDialog.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class TeamLaderCreateOptionOneClick implements View.OnClickListener {
  final TeamLaderCreateActivity activity;

  TeamLaderCreateOptionOneClick(TeamLaderCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openImageSource(1);
    activity.avatarDialog.dismiss();
  }
}
