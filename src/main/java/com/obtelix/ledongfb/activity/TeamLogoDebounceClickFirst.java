/*
 * Butter Knife debounced click listener that passes each accepted click, with its view, to
 * TeamLogoActivity.onClick. The base class drops quick repeat taps.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamLogoDebounceClickFirst extends DebouncingOnClickListener {
  final TeamLogoActivity$$ViewBinder binder;

  final TeamLogoActivity activity;

  TeamLogoDebounceClickFirst(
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
