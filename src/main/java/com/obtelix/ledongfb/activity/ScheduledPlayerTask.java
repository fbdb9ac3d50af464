/*
 * Countdown runnable driven by the activity's mainHandler. While maxDuration is positive, it keeps
 * the wave progress bar shown in place of the like icon, decrements maxDuration and reposts itself
 * after 1000 ms. At zero it restores the like icon and resets maxDuration to 120.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class ScheduledPlayerTask implements Runnable{
    final NEVideoPlayerActivity activity;

    ScheduledPlayerTask(final NEVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Starting from 120, the task runs 121 times, about two minutes, before the icon returns.
        if (activity.maxDuration > 0) {
            activity.mIvPlayerLike.setVisibility(View.GONE);
            activity.mRlWaveProgressbar.setVisibility(View.VISIBLE);
            activity.maxDuration--;
            activity.mainHandler.postDelayed(this, 1000L);
        } else {
            activity.mIvPlayerLike.setVisibility(View.VISIBLE);
            activity.mRlWaveProgressbar.setVisibility(View.GONE);
            activity.maxDuration=120;
        }
    }
}
