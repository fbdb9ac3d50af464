/*
 * Click handler for the fans screen's back control, routed through onBackPressed so the normal
 * back behaviour applies.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class FansBackClickListener implements View.OnClickListener {

    final FansActivity activity;

    FansBackClickListener(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
