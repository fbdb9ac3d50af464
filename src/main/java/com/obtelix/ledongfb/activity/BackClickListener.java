/*
 * Debounced click handler that passes each accepted click, with the clicked view, to
 * TeamCreateActivity.onClick; the ButterKnife base class drops rapid repeat taps.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final TeamCreateActivity$$ViewBinder binder;
    final TeamCreateActivity activity;

    BackClickListener(TeamCreateActivity$$ViewBinder binder, TeamCreateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
