/*
 * Avatar dialog option that calls openImageSource with 1 and then dismisses the dialog, so the
 * dialog closes after the request is made.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class UserinfoSettingChoiceOneListener implements View.OnClickListener {
    final UserinfoSettingActivity activity;

    UserinfoSettingChoiceOneListener(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openImageSource(1);
        activity.avatarDialog.dismiss();
    }
}
