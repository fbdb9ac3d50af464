/*
 * Forwards clicks from the view bound by TeamEventsActivity$$ViewBinder to the activity, after
 * ButterKnife's debouncing drops quick repeat clicks.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamEventsBoundClickListener
  extends DebouncingOnClickListener
{
  final TeamEventsActivity$$ViewBinder binder;
  final TeamEventsActivity activity;

  TeamEventsBoundClickListener(TeamEventsActivity$$ViewBinder binder, TeamEventsActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    // onClick takes no argument, so the clicked view is dropped here and cannot be told apart.
    this.activity.onClick();
  }
}
