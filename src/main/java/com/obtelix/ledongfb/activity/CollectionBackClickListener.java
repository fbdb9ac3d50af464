/*
 * Sends a click to the activity's onBackPressed, so this view and the system back key share one
 * exit path.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class CollectionBackClickListener implements View.OnClickListener {
  final CollectionActivity activity;

  CollectionBackClickListener(CollectionActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onBackPressed();
  }
}
