/*
 * Routes a click on the ranking screen's back control to the activity's own Back handling.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class RankingBackClickListener implements View.OnClickListener {
  final RankingActivity activity;

  RankingBackClickListener(RankingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onBackPressed();
  }
}
