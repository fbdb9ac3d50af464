/*
 * Forwards a click on a bound view of the team search screen to the activity's onClick. The
 * ButterKnife base class ignores repeat clicks until it re-enables itself on the next main-thread
 * pass.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchTeamDebouncedClickListener extends DebouncingOnClickListener {
  final SearchTeamActivity$$ViewBinder binder;
  final SearchTeamActivity activity;

  SearchTeamDebouncedClickListener(SearchTeamActivity$$ViewBinder binder,
      SearchTeamActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
