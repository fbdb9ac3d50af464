/*
 * Debounced click handler that calls the team members activity's onClick, which takes no
 * arguments. ButterKnife's base class drops repeat clicks that come before the first is handled.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamMembersClickListener extends DebouncingOnClickListener {
    final TeamMembersActivity$$ViewBinder binder;
    final TeamMembersActivity activity;

    TeamMembersClickListener(TeamMembersActivity$$ViewBinder binder, TeamMembersActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
