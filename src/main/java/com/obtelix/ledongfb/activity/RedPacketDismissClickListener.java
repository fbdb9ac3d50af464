/*
 * Closes the red packet dialog held by the activity; the dialog must already exist, because
 * dismiss is called on the field directly.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class RedPacketDismissClickListener implements View.OnClickListener {
    final MyRedPacketActivity activity;

    RedPacketDismissClickListener(MyRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.redPacketDialog.dismiss();
    }
}
