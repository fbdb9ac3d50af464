/*
 * Routes a click to WebActivity.onBackPressed, so the tapped view acts like the system back key.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
    final WebActivity activity;

    WebBackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
