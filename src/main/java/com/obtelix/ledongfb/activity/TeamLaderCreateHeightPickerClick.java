/*
 * Confirm handler for the height picker. It writes the heightDialog result into tvHeight and turns
 * the background white.
 */
package com.obtelix.ledongfb.activity;

import android.graphics.Color;
import android.view.View;

class TeamLaderCreateHeightPickerClick implements View.OnClickListener {
  final TeamLaderCreateActivity activity;

  TeamLaderCreateHeightPickerClick(TeamLaderCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The unit is appended here, so a result of 175 shows as "175cm".
    activity.tvHeight.setText(activity.heightDialog.getResult() + "cm");
    activity.tvHeight.setBackgroundColor(Color.WHITE);
    activity.heightDialog.dismiss();
  }
}
