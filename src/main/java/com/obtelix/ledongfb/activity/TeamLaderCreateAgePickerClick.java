/*
 * Confirm-button handler for the age picker. It copies the result of the activity's bindDialog
 * into tvAge and turns that field's background white.
 */
package com.obtelix.ledongfb.activity;

import android.graphics.Color;
import android.view.View;

class TeamLaderCreateAgePickerClick implements View.OnClickListener {
  final TeamLaderCreateActivity activity;

  TeamLaderCreateAgePickerClick(TeamLaderCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.tvAge.setText(activity.bindDialog.getResult());
    activity.tvAge.setBackgroundColor(Color.WHITE);
    // The dialog is closed only after its result has been read.
    activity.bindDialog.dismiss();
  }
}
