/*
 * Returns true for every touch, which consumes the event on the view it is set on so the event
 * goes no further.
 */
package com.obtelix.ledongfb.activity;

import android.view.MotionEvent;
import android.view.View;

class LoadingTouchListener implements View.OnTouchListener {
    final TeamCreateActivity activity;

    LoadingTouchListener(TeamCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
