/*
 * Passes each click that Butter Knife's debouncing lets through to LiveEndActivity.onClick, which
 * receives the clicked view and decides the action.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveEndMoreLiveClickListener extends DebouncingOnClickListener {
  final LiveEndActivity$$ViewBinder binder;
  final LiveEndActivity activity;

  LiveEndMoreLiveClickListener(LiveEndActivity$$ViewBinder binder,
      LiveEndActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
