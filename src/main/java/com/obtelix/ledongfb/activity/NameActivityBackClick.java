/*
 * Routes a click to NameActivity.onBackPressed, so the view acts exactly like the system back key.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class NameActivityBackClick implements View.OnClickListener {
    final NameActivity activity;

    NameActivityBackClick(final NameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
