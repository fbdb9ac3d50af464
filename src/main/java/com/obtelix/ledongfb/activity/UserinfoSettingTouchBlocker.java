/*
 * Touch listener on the settings screen. Because onTouch reports each event as handled, the
 * attached view's own onTouchEvent never runs, so its click and long-click handlers never fire.
 */
package com.obtelix.ledongfb.activity;

import android.view.MotionEvent;
import android.view.View;

class UserinfoSettingTouchBlocker implements View.OnTouchListener {
    final UserinfoSettingActivity activity;

    UserinfoSettingTouchBlocker(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    // Consumes every touch so nothing beneath reacts
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
