/*
 * On a tap, opens the main screen, writes false under firstRunKey in the "config" preferences,
 * then closes the splash activity.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class SplashClickListener implements View.OnClickListener {
    final SplashActivity activity;

    SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.gotoMain();
        this.activity.prefs.putBoolean("config", this.activity.firstRunKey, false);
        this.activity.finish();
    }
}
