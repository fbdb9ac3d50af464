/*
 * Handles the position picker's confirm button. It writes positionDialog's result into the
 * position text view, sets that view's background to white and dismisses the dialog.
 */
package com.obtelix.ledongfb.activity;

import android.graphics.Color;
import android.view.View;

class PositionPickerConfirmListener implements View.OnClickListener {

    final UserinfoSettingActivity activity;

    PositionPickerConfirmListener(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mTvPosition.setText(activity.positionDialog.getResult());
        activity.mTvPosition.setBackgroundColor(Color.WHITE);
        activity.positionDialog.dismiss();
    }

}
