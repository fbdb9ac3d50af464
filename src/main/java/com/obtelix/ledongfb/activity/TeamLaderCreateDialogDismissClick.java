/*
 * Closes the activity's photoDialog and nothing more, so TeamLaderCreateActivity and its form stay
 * open.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class TeamLaderCreateDialogDismissClick implements View.OnClickListener {
  final TeamLaderCreateActivity activity;

  TeamLaderCreateDialogDismissClick(TeamLaderCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.photoDialog.dismiss();
  }
}
