/*
 * Handles the height picker's confirm button. It writes heightDialog's result into the height text
 * view, resets that view's background to white and dismisses the dialog.
 */
package com.obtelix.ledongfb.activity;

import android.graphics.Color;
import android.view.View;

class HeightPickerConfirmListener implements View.OnClickListener {

    final UserinfoSettingActivity activity;

    HeightPickerConfirmListener(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mTvHeight.setText(activity.heightDialog.getResult());
        activity.mTvHeight.setBackgroundColor(Color.WHITE);
        activity.heightDialog.dismiss();
    }
}
