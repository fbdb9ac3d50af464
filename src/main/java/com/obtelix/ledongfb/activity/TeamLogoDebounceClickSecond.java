/*
 * Debounced click binding for TeamLogoActivity. Clicks that pass the Butter Knife base class are
 * forwarded to activity.onClick with the clicked view.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamLogoDebounceClickSecond extends DebouncingOnClickListener {
  final TeamLogoActivity$$ViewBinder binder;

  final TeamLogoActivity activity;

  TeamLogoDebounceClickSecond(
      TeamLogoActivity$$ViewBinder binder,
      TeamLogoActivity activity
  ) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
