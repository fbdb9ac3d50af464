/*
 * Forwards debounced clicks from a bound SanFangRegisterActivity view to the activity's shared
 * onClick; ButterKnife's debouncing base class filters rapid repeat clicks before doClick runs.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SanFangAgreeTextClickListener extends DebouncingOnClickListener {
  final SanFangRegisterActivity$$ViewBinder binder;
  final SanFangRegisterActivity activity;

  SanFangAgreeTextClickListener(SanFangRegisterActivity$$ViewBinder binder,
      SanFangRegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
