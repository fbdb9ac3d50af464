/*
 * Back button handler for the red packet screen that calls the activity's onBackPressed, just as
 * the system back key does.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class RedPacketBackClickListener implements View.OnClickListener {
    final MyRedPacketActivity activity;

    RedPacketBackClickListener(MyRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
