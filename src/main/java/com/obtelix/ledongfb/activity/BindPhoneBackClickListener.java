/*
 * Click handler that treats a tap on its view as the back key by calling
 * BindPhoneActivity.onBackPressed.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class BindPhoneBackClickListener implements View.OnClickListener {
  final BindPhoneActivity activity;

  BindPhoneBackClickListener(BindPhoneActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onBackPressed();
  }
}
