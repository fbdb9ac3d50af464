/*
 * Routes a click on the schedule screen's back control to the activity's Back handling.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class ScheduleBackClickListener implements View.OnClickListener {
  final ScheduleActivity activity;

  ScheduleBackClickListener(ScheduleActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onBackPressed();
  }
}
