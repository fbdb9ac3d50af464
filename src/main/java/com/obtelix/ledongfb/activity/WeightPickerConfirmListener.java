/*
 * Handles the weight picker's confirm button. It writes weightDialog's result into the weight text
 * view, sets that view's background to white and dismisses the dialog.
 */
package com.obtelix.ledongfb.activity;

import android.graphics.Color;
import android.view.View;

class WeightPickerConfirmListener implements View.OnClickListener {

    final UserinfoSettingActivity activity;

    WeightPickerConfirmListener(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mTvWeight.setText(activity.weightDialog.getResult());
        activity.mTvWeight.setBackgroundColor(Color.WHITE);
        activity.weightDialog.dismiss();
    }
}
