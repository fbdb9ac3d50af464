/*
 * Handler that, on message 1, copies six share fields from the message bundle into the live
 * activity and then calls shareLive; any other message code is ignored.
 */
package com.obtelix.ledongfb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class LiveHandler extends Handler {
    final MyLiveActivity activity;

    LiveHandler(MyLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bundle data = msg.getData();
                // A key missing from the bundle leaves the matching field null, because getString
                // returns null for absent keys.
                activity.shareType = data.getString("type");
                activity.shareUrl = data.getString("url");
                activity.shareImageUrl = data.getString("fmUrl");
                activity.shareUsername = data.getString("userName");
                activity.shareUserId = data.getString("userId");
                activity.shareTitle = data.getString("title");
                activity.shareLive();
                break;
            default:
                break;
        }
    }
}
