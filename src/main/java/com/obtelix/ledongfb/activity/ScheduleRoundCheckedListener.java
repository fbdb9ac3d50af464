/*
 * Reacts to a different round being picked in the round menu. It enlarges the picked button's
 * text, stores the matching round's roundId in filter, then empties the shown schedule and reloads
 * it from page 1.
 */
package com.obtelix.ledongfb.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obtelix.ledongfb.bean.ScheduleRoundResponse;

class ScheduleRoundCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final ScheduleActivity activity;

  ScheduleRoundCheckedListener(ScheduleActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    RadioButton button1 = (RadioButton) group.findViewById(checkedId);
    button1.setTextSize(16);
    // The loop checks every name. If two rounds share a label, the last one wins; if none matches,
    // filter keeps its previous value.
    for (int i = 0; i < activity.menuItems.size(); i++) {
      if (button1.getText().toString().equals(activity.menuItems.get(i))) {
        activity.filter =
            ((ScheduleRoundResponse.RetContentBean) activity.roundList.get(i)).getRoundId();
      }
    }
    // Clearing the adapter and scheduleList together before loading keeps the new round's page 1
    // from being appended after the old rows.
    activity.adapter.clearData();
    activity.scheduleList.clear();
    // Resetting page to 1 makes an empty first answer show the no-data view in ScheduleCallback.
    activity.page = 1;
    activity.loadSchedules();
  }
}
