/*
 * Confirm handler for the weight picker. It writes weightDialog's result plus "kg" into tvWeight
 * (a result of 70 becomes "70kg"), sets a white background, and dismisses the dialog.
 */
package com.obtelix.ledongfb.activity;

import android.graphics.Color;
import android.view.View;

class TeamLaderCreateWeightPickerClick implements View.OnClickListener {
  final TeamLaderCreateActivity activity;

  TeamLaderCreateWeightPickerClick(TeamLaderCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.tvWeight.setText(activity.weightDialog.getResult() + "kg");
    activity.tvWeight.setBackgroundColor(Color.WHITE);
    activity.weightDialog.dismiss();
  }
}
