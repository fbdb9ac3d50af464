/*
 * A click listener that reloads the person info through the activity's loadPersonInfo and then
 * dismisses exitDialog.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class ClearAndDismissListener implements View.OnClickListener {

    final UserinfoSettingActivity activity;

    ClearAndDismissListener(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadPersonInfo();
        activity.exitDialog.dismiss();
    }
}
