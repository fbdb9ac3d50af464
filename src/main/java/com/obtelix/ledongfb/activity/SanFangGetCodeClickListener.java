/*
 * Relays debounced clicks from a bound SanFangRegisterActivity view to the activity's onClick;
 * ButterKnife's base class drops quick repeat clicks before doClick is reached.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SanFangGetCodeClickListener extends DebouncingOnClickListener {
  final SanFangRegisterActivity$$ViewBinder binder;
  final SanFangRegisterActivity activity;

  SanFangGetCodeClickListener(SanFangRegisterActivity$$ViewBinder binder,
      SanFangRegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
