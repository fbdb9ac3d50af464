/*
 * Debounced click listener for the search screen. DebouncingOnClickListener drops repeat taps that
 * arrive in quick succession, and doClick passes the clicked view to VideoSearchActivity.onClick.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSearchBindClickListener extends DebouncingOnClickListener {
    final VideoSearchActivity$$ViewBinder binder;
    final VideoSearchActivity activity;

    VideoSearchBindClickListener(VideoSearchActivity$$ViewBinder viewBinder, VideoSearchActivity videoSearchActivity) {
        binder = viewBinder;
        activity = videoSearchActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
