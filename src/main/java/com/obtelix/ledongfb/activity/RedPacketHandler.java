/*
 * On message 1, stores the redPacketId from the bundle on the activity before showing the red
 * packet dialog, so the id is in place first; any other code is ignored.
 */
package com.obtelix.ledongfb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class RedPacketHandler extends Handler {
    final MyRedPacketActivity activity;

    RedPacketHandler(MyRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bundle data = msg.getData();
                activity.redPacketId = data.getString("redPacketId");
                activity.showRedPacketDialog();
                break;
            default:
                break;
        }
    }
}
