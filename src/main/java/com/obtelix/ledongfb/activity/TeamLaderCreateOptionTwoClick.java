/*
 * Handles the second choice in the avatar source dialog. It calls openImageSource with 2 and then
 * dismisses avatarDialog.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class TeamLaderCreateOptionTwoClick implements View.OnClickListener {
  final TeamLaderCreateActivity activity;

  TeamLaderCreateOptionTwoClick(TeamLaderCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openImageSource(2);
    activity.avatarDialog.dismiss();
  }
}
