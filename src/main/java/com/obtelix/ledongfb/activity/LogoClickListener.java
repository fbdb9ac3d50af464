/*
 * Forwards each click that Butter Knife's debouncing lets through to TeamCreateActivity.onClick
 * with the clicked view, so that method decides what happens.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoClickListener extends DebouncingOnClickListener {
    final TeamCreateActivity$$ViewBinder binder;
    final TeamCreateActivity activity;

    LogoClickListener(TeamCreateActivity$$ViewBinder binder, TeamCreateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
