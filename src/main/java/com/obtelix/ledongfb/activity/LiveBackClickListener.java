/*
 * Click handler for the back control on the live screen, delegating to the activity's
 * onBackPressed.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class LiveBackClickListener implements View.OnClickListener {
    final LiveActivity activity;

    LiveBackClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
