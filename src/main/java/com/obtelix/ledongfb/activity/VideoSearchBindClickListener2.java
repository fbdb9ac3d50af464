/*
 * Second debounced listener for the search screen, with the same behavior. After
 * DebouncingOnClickListener drops quick repeat taps, doClick forwards the view to
 * VideoSearchActivity.onClick.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSearchBindClickListener2 extends DebouncingOnClickListener {
    final VideoSearchActivity$$ViewBinder binder;
    final VideoSearchActivity activity;

    VideoSearchBindClickListener2(VideoSearchActivity$$ViewBinder viewBinder, VideoSearchActivity videoSearchActivity) {
        binder = viewBinder;
        activity = videoSearchActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
