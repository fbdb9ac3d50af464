/*
 * Confirm handler for the position picker. It puts the text returned by positionDialog into
 * tvPosition and whitens the background. This text comes straight from the dialog, not through
 * positionMap.
 */
package com.obtelix.ledongfb.activity;

import android.graphics.Color;
import android.view.View;

class TeamLaderCreatePositionPickerClick implements View.OnClickListener {
  final TeamLaderCreateActivity activity;

  TeamLaderCreatePositionPickerClick(TeamLaderCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.tvPosition.setText(activity.positionDialog.getResult());
    activity.tvPosition.setBackgroundColor(Color.WHITE);
    activity.positionDialog.dismiss();
  }
}
