/*
 * Drives the player's wave progress bar. Each message 1 raises playedSeconds by one, draws it, and
 * posts itself again after 100 ms until the count passes 100.
 */
package com.obtelix.ledongfb.activity;

import android.os.Handler;
import android.os.Message;

class PlayerProgressHandler extends Handler {
    final NEVideoPlayerActivity activity;

    PlayerProgressHandler(NEVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // The count rises for every message, whatever its code, because the increment comes before
        // the switch.
        activity.playedSeconds++;
        switch (msg.what) {
            case 1:
                // When the count reaches 101 the bar is not redrawn and no message is posted,
                // which ends the loop; from 0 that takes about 100 posts, roughly ten seconds.
                if (activity.playedSeconds <= 100) {
                    activity.mWaveProgressbar.setCurrent(activity.playedSeconds, "");
                    sendEmptyMessageDelayed(1, 100L);
                }
                break;
            default:
                break;
        }
    }
}
