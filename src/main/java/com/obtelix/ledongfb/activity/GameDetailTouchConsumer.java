/*
 * Touch listener that returns true for every event, consuming it so the view's own touch and click
 * handling never runs.
 */
package com.obtelix.ledongfb.activity;

import android.view.MotionEvent;
import android.view.View;

class GameDetailTouchConsumer implements View.OnTouchListener {

    final GameDetailActivity activity;

    GameDetailTouchConsumer(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
