/*
 * Records the picked row for SignJoinActivity: a message with what 1 copies the "position" int
 * from its data Bundle into activity.selectedIndex, and other what values are ignored.
 */
package com.obtelix.ledongfb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class SignJoinPositionHandler extends Handler {
    final SignJoinActivity activity;

    SignJoinPositionHandler(SignJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                Bundle data = message.getData();
                this.activity.selectedIndex = data.getInt("position");
            default:
        }
    }
}
