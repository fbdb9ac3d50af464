package com.obtelix.ledongfb.activity;

import android.view.View;

/**
 * Back button in the title bar; behaves like the system back key.
 */
class OtherFansBackClick implements View.OnClickListener {
    final OtherFansActivity activity;

    OtherFansBackClick(final OtherFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
