/*
 * Confirm handler for the sex picker. It copies bindDialog's result into tvSex, sets a white
 * background, and then dismisses bindDialog.
 */
package com.obtelix.ledongfb.activity;

import android.graphics.Color;
import android.view.View;

class TeamLaderCreateSexPickerClick implements View.OnClickListener {
  final TeamLaderCreateActivity activity;

  TeamLaderCreateSexPickerClick(TeamLaderCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.tvSex.setText(activity.bindDialog.getResult());
    activity.tvSex.setBackgroundColor(Color.WHITE);
    activity.bindDialog.dismiss();
  }
}
