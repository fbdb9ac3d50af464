/*
 * Click handler for the password recovery screen's back control, routed through onBackPressed so
 * normal back navigation applies.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class ForgetPassBackClickListener implements View.OnClickListener {

    final ForgetPassActivity activity;

    ForgetPassBackClickListener(ForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
