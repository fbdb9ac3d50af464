/*
 * Debounced click handler that calls the member card activity's onClick, which takes no arguments.
 * ButterKnife's base class ignores repeat clicks that arrive before the first one is handled.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamMemberCardClickListener extends DebouncingOnClickListener {
    final TeamMemberCardActivity$$ViewBinder binder;
    final TeamMemberCardActivity activity;

    TeamMemberCardClickListener(TeamMemberCardActivity$$ViewBinder binder, TeamMemberCardActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
