/*
 * Butter Knife click listener whose debounced doClick() calls TeamBattleActivity.onClick() without
 * the view, so every bound view triggers the same action.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamBattleClickListener extends DebouncingOnClickListener {
    final TeamBattleActivity$$ViewBinder binder;
    final TeamBattleActivity activity;

    TeamBattleClickListener(TeamBattleActivity$$ViewBinder binder, TeamBattleActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick();
    }
}
