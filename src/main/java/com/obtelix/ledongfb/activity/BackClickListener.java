package com.obtelix.ledongfb.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final CollectionActivity activity;

  BackClickListener(CollectionActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onBackPressed();
  }
}
