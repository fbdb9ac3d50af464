/*
 * Routes a click to CognateActivity.onBackPressed, so the tapped view behaves like the system back
 * key.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class CognateBackClickListener implements View.OnClickListener {
    final CognateActivity activity;

    CognateBackClickListener(CognateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
