package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes clicks on a view bound by TeamLaderCreateActivity$$ViewBinder to the activity's onClick.
 * ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession
 * before doClick runs.
 */
class TeamLaderCreateBoundClickListener3
  extends DebouncingOnClickListener
{
  final TeamLaderCreateActivity$$ViewBinder binder;
  final TeamLaderCreateActivity activity;

  TeamLaderCreateBoundClickListener3(TeamLaderCreateActivity$$ViewBinder binder, TeamLaderCreateActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    // The clicked view is forwarded so the shared onClick can branch on which bound view fired.
    this.activity.onClick(view);
  }
}
