/*
 * Forwards a click to OtherConcernActivity.onBackPressed, so the view acts like the system back
 * key.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class OtherConcernBackClick implements View.OnClickListener {
    final OtherConcernActivity activity;

    OtherConcernBackClick(final OtherConcernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
