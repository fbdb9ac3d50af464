/*
 * Click handler that calls receiveRedPacket on the red packet activity and keeps no state of its
 * own.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class RedPacketRefreshClickListener implements View.OnClickListener {
    final MyRedPacketActivity activity;

    RedPacketRefreshClickListener(MyRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.receiveRedPacket();
    }
}
