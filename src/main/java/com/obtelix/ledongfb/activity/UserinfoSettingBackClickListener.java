/*
 * Click handler that routes the user-info settings screen through onBackPressed, as the system
 * back key would, rather than calling finish directly.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class UserinfoSettingBackClickListener implements View.OnClickListener {
    final UserinfoSettingActivity activity;

    UserinfoSettingBackClickListener(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
