/*
 * Same forwarding as SearchTeamDebouncedClickListener, for another bound view of the team search
 * screen. The activity's onClick tells the views apart by the clicked view, and ButterKnife's base
 * class drops rapid repeat clicks.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchTeamDebouncedClickListener2 extends DebouncingOnClickListener {
  final SearchTeamActivity$$ViewBinder binder;
  final SearchTeamActivity activity;

  SearchTeamDebouncedClickListener2(SearchTeamActivity$$ViewBinder binder,
      SearchTeamActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
