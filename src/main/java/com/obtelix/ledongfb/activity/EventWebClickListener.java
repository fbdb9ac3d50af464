/*
 * Debounced ButterKnife click handler. doClick runs only for clicks the base class lets through,
 * and it calls the web screen's no-argument onClick.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventWebClickListener extends DebouncingOnClickListener {
    final EventWebActivity$$ViewBinder binder;
    final EventWebActivity activity;

    EventWebClickListener(EventWebActivity$$ViewBinder butterknifeViewBinder, EventWebActivity eventWebActivity) {
        binder = butterknifeViewBinder;
        activity = eventWebActivity;
    }

    public void doClick(View view) {
        activity.onClick();
    }
}
