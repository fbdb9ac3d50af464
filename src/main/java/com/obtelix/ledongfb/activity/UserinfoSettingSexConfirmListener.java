/*
 * Confirms the sex picker. It copies the dialog's result into the sex field and sets that field's
 * background to white. The result is read before the dialog is dismissed.
 */
package com.obtelix.ledongfb.activity;

import android.graphics.Color;
import android.view.View;

class UserinfoSettingSexConfirmListener implements View.OnClickListener {
    final UserinfoSettingActivity activity;

    UserinfoSettingSexConfirmListener(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mTvSex.setText(activity.bindDialog.getResult());
        activity.mTvSex.setBackgroundColor(Color.WHITE);
        activity.bindDialog.dismiss();
    }
}
