/*
 * Receives row actions for the video activity. Message 1 stores the ids and opens a new delete
 * dialog, and message 2 stores the id and URL and starts sharing.
 */
package com.obtelix.ledongfb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class VideoHandler extends Handler {
    final MyVideoActivity activity;

    VideoHandler(MyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bundle data = msg.getData();
                activity.vid = data.getString("vid");
                activity.videoId = data.getString("videoId");
                // Building the dialog before show means deleteDialog is set both when it is shown
                // and when the cancel or confirm button dismisses it.
                activity.initDeleteDialog();
                activity.deleteDialog.show();
                break;
            case 2:
                Bundle data2 = msg.getData();
                activity.videoId = data2.getString("videoId");
                activity.videoUrl = data2.getString("videoUrl");
                activity.shareVideo();
                break;
            default:
                break;
        }
    }
}
