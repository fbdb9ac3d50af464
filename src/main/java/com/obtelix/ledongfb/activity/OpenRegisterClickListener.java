/*
 * Closes CognateActivity's settings dialog and opens SanFangRegisterActivity, copying all extras
 * from the activity's launching intent so the new screen receives the same data.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

class OpenRegisterClickListener implements View.OnClickListener {
  final CognateActivity activity;

  OpenRegisterClickListener(CognateActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.settingDialog.dismiss();
    Intent settingIntent = new Intent(activity, SanFangRegisterActivity.class);
    settingIntent.putExtras(activity.getIntent());
    activity.startActivity(settingIntent);
  }
}
