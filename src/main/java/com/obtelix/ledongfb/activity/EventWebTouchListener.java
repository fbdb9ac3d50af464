/*
 * Touch listener for a view on the web screen. Returning true stops the view's own touch handling
 * from running.
 */
package com.obtelix.ledongfb.activity;

import android.view.MotionEvent;
import android.view.View;

class EventWebTouchListener implements View.OnTouchListener {
    final EventWebActivity activity;

    EventWebTouchListener(EventWebActivity eventWebActivity) {
        activity = eventWebActivity;
    }

    // Consumes every touch event.
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
