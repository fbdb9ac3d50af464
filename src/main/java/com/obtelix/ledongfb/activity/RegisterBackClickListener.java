/*
 * Closes the register screen when its back control is clicked.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class RegisterBackClickListener implements View.OnClickListener {
  final RegisterActivity activity;

  RegisterBackClickListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onBackPressed();
    // finish() is also called after the Back handling, so the screen is closed whatever
    // onBackPressed does.
    activity.finish();
  }
}
