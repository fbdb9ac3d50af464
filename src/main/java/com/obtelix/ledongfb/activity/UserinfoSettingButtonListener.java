/*
 * A click listener on the settings screen's save button that delegates to the activity's
 * saveUserInfo.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class UserinfoSettingButtonListener implements View.OnClickListener {

    final UserinfoSettingActivity activity;

    UserinfoSettingButtonListener(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveUserInfo();
    }
}
