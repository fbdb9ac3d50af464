/*
 * Back button handler for the game list screen that calls onBackPressed, so it acts just like the
 * system back key.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class GameBackClickListener implements View.OnClickListener {
    final MyGameActivity activity;

    GameBackClickListener(MyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
