/*
 * Switches TeamManagerActivity between its two tabs. rb_all sets status 1 and loads pending
 * members. rb_fail sets status 2, prepares the dialog and loads passed members. In both cases a
 * new TeamManagerAdapter, built with the current status, handler and teamId, replaces the list's
 * adapter.
 */
package com.obtelix.ledongfb.activity;

import android.widget.RadioGroup;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.TeamManagerAdapter;

class TeamManagerRoleCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final TeamManagerActivity activity;

  TeamManagerRoleCheckedListener(TeamManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int i) {
    switch (i) {
      case R.id.rb_all:
        activity.status = 1;
        activity.loadPendingMembers();
        break;
      case R.id.rb_fail:
        activity.status = 2;
        activity.initDialog();
        activity.loadPassedMembers();
        break;
    }
    // For any other id, status keeps its old value but a new, empty adapter is still installed.
    // The member callbacks read activity.adapter when they run, so a reply arriving after this
    // line fills the new adapter.
    activity.adapter =
        new TeamManagerAdapter(activity, activity.status, activity.handler,
            activity.teamId);
    activity.lv.setAdapter(activity.adapter);
  }
}
