package com.obtelix.ledongfb.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 comes from a share listener once the live page has been shared; the preview then starts.
 */
class CreateLiveHandler extends Handler {
    final CreateLiveActivity activity;

    CreateLiveHandler(CreateLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored; startPreview runs on the looper of the thread that
        // created this handler.
        if (msg.what == 1) {
            activity.startPreview();
        }
    }
}
