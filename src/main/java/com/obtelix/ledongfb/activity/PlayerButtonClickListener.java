/*
 * Debounced click listener that passes each accepted click to the player activity's onClick, which
 * chooses the action by view; butterknife's base class drops further clicks until its debounce
 * resets.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerButtonClickListener extends DebouncingOnClickListener {
    final NEVideoPlayerActivity$$ViewBinder binder;
    final NEVideoPlayerActivity activity;

    PlayerButtonClickListener(
            NEVideoPlayerActivity$$ViewBinder neVideoPlayerActivity$$ViewBinder,
            NEVideoPlayerActivity neVideoPlayerActivity) {
        binder = neVideoPlayerActivity$$ViewBinder;
        activity = neVideoPlayerActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
