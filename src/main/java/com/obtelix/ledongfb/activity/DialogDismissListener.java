/*
 * A click listener that only dismisses the activity's exitDialog and changes no data.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final UserinfoSettingActivity activity;

    DialogDismissListener(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
