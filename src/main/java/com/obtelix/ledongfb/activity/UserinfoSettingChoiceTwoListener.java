/*
 * Avatar dialog option that calls openImageSource with 2 and then dismisses the dialog, so the
 * dialog closes after the request is made.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class UserinfoSettingChoiceTwoListener implements View.OnClickListener {
    final UserinfoSettingActivity activity;

    UserinfoSettingChoiceTwoListener(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openImageSource(2);
        activity.avatarDialog.dismiss();
    }
}
