/*
 * Routes debounced clicks from a bound RegisterActivity view into the activity's onClick;
 * ButterKnife's base class filters quick repeated clicks before doClick runs.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterShowRepassClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;
  final RegisterActivity activity;

  RegisterShowRepassClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
