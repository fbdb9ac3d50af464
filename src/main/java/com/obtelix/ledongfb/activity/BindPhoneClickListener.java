package com.obtelix.ledongfb.activity;

import android.view.View;

/**
 * prepareBind runs before bindPhone on every click, so that order is kept.
 */
class BindPhoneClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneClickListener(BindPhoneActivity bindPhoneActivity) {
        activity = bindPhoneActivity;
    }

    public void onClick(View view) {
        activity.prepareBind();
        activity.bindPhone();
    }
}
