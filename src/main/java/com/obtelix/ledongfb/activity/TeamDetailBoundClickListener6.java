/*
 * Forwards clicks on a view bound by TeamDetailActivity$$ViewBinder to the activity's onClick.
 * ButterKnife's DebouncingOnClickListener first drops repeat clicks that arrive in quick
 * succession.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamDetailBoundClickListener6
  extends DebouncingOnClickListener
{
  final TeamDetailActivity$$ViewBinder binder;
  final TeamDetailActivity activity;

  TeamDetailBoundClickListener6(TeamDetailActivity$$ViewBinder binder, TeamDetailActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    // The clicked view is passed on so onClick can tell which bound view was hit.
    this.activity.onClick(view);
  }
}
