/*
 * ButterKnife debouncing click listener that forwards each click passing its debounce to the live
 * activity's onClick, handing over the clicked view.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveBinderClickListener extends DebouncingOnClickListener {
    final LiveActivity$$ViewBinder binder;
    final LiveActivity activity;

    LiveBinderClickListener(LiveActivity$$ViewBinder liveActivity$$ViewBinder, LiveActivity finder) {
        this.binder = liveActivity$$ViewBinder;
        this.activity = finder;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
