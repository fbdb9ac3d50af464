/*
 * Debounced click handler for CollectionActivity that forwards each accepted click, with its view,
 * to CollectionActivity.onClick; quick repeat taps are dropped.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectionFirstClickListener extends DebouncingOnClickListener {
  final CollectionActivity$$ViewBinder binder;
  final CollectionActivity activity;

  CollectionFirstClickListener(CollectionActivity$$ViewBinder binder, CollectionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
