/*
 * Handles the age picker's confirm button. It copies the picker dialog's result into the age text
 * view, resets that view's background to white and closes the dialog.
 */
package com.obtelix.ledongfb.activity;

import android.graphics.Color;
import android.view.View;

class AgePickerConfirmListener implements View.OnClickListener {

    final UserinfoSettingActivity activity;

    AgePickerConfirmListener(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mTvAge.setText(activity.bindDialog.getResult());
        activity.mTvAge.setBackgroundColor(Color.WHITE);
        activity.bindDialog.dismiss();
    }
}
