/*
 * Dismisses the activity's photoDialog and then leaves TeamLaderCreateActivity through
 * onBackPressed. Dismissing first means the dialog is no longer showing when the screen closes.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class TeamLaderCreateDialogCancelClick implements View.OnClickListener {
  final TeamLaderCreateActivity activity;

  TeamLaderCreateDialogCancelClick(TeamLaderCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.photoDialog.dismiss();
    activity.onBackPressed();
  }
}
