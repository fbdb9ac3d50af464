/*
 * Butter Knife click handler that forwards to NameActivity.onClick. DebouncingOnClickListener lets
 * a click reach doClick only while enabled and re-enables itself on the next main-thread pass, so
 * a rapid double tap calls onClick once.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NameActivityDebounceClick extends DebouncingOnClickListener {
    final NameActivity activity;
    final NameActivity$$ViewBinder binder;
    NameActivityDebounceClick(NameActivity$$ViewBinder binder, NameActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
