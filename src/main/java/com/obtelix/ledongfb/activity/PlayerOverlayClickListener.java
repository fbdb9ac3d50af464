/*
 * Debounced click listener that sends each click it lets through to NEVideoPlayerActivity.onClick,
 * the same target as the other two player listeners.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerOverlayClickListener extends DebouncingOnClickListener {
    final NEVideoPlayerActivity$$ViewBinder binder;
    final NEVideoPlayerActivity activity;

    PlayerOverlayClickListener(
            NEVideoPlayerActivity$$ViewBinder activity$$viewbinder,
            NEVideoPlayerActivity activity) {
        binder = activity$$viewbinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
