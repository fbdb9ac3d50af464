/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through to
 * BallTeamFragment.onClick, so that one handler in the fragment decides what a click does.
 */
package com.obtelix.ledongfb.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BallTeamClickListener extends DebouncingOnClickListener {
    final BallTeamFragment$$ViewBinder binder;

    final BallTeamFragment fragment;

    BallTeamClickListener(BallTeamFragment$$ViewBinder binder, BallTeamFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
