/*
 * Debounced click binding for TeamLaderCreateActivity. Clicks that the Butter Knife base class
 * lets through reach activity.onClick with the clicked view, which decides what to do.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamLaderCreateDebounceClickSecond extends DebouncingOnClickListener {
  final TeamLaderCreateActivity$$ViewBinder binder;

  final TeamLaderCreateActivity activity;

  TeamLaderCreateDebounceClickSecond(
      TeamLaderCreateActivity$$ViewBinder binder,
      TeamLaderCreateActivity activity
  ) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
