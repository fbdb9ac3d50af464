/*
 * Routes a click to CitysActivity.onBackPressed, so the tapped view behaves like the system back
 * key.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class CitysBackClickListener implements View.OnClickListener {
    final CitysActivity activity;

    CitysBackClickListener(CitysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
