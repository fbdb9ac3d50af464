/*
 * Back button handler for the live list screen that calls the activity's onBackPressed, matching
 * the system back key.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class LiveBackClickListener2 implements View.OnClickListener {
    final MyLiveActivity activity;

    LiveBackClickListener2(MyLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
