/*
 * Click handler that only closes CognateActivity's settingDialog.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
  final CognateActivity activity;

  DismissDialogClickListener(CognateActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.settingDialog.dismiss();
  }
}
