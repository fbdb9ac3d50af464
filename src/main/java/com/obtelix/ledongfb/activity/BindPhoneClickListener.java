/*
 * Click handler that starts phone binding on the bind-phone screen, whichever view was clicked.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class BindPhoneClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneClickListener(BindPhoneActivity bindPhoneActivity) {
        activity = bindPhoneActivity;
    }

    public void onClick(View view) {
        activity.bindPhone();
    }
}
