/*
 * Routes a click on the SanFang register screen's back control to the activity's Back handling.
 * Unlike the plain register screen, it does not call finish itself.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class SanFangRegisterBackClickListener implements View.OnClickListener {
  final SanFangRegisterActivity activity;

  SanFangRegisterBackClickListener(SanFangRegisterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onBackPressed();
  }
}
