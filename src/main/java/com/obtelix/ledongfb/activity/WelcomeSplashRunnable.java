/*
 * Runnable that leaves the welcome screen. It starts SplashActivity and then finishes
 * WelcomeActivity, so pressing back does not return to the welcome screen.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;

class WelcomeSplashRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeSplashRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(this.activity, SplashActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
