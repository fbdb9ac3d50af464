/*
 * Self-rescheduling task for NEVideoPlayerActivity. Each run empties mImageHsv and
 * stringArrayList, calls loadLiveInfo, then reposts itself on the activity's handler 5000 ms
 * later. It repeats for as long as that handler keeps it queued.
 */
package com.obtelix.ledongfb.activity;

class PeriodicMenuRefresher implements Runnable {
    final NEVideoPlayerActivity activity;
    PeriodicMenuRefresher(final NEVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mImageHsv.clear();
        activity.stringArrayList.clear();
        activity.loadLiveInfo();
        activity.handler.postDelayed(this, 5000L);
    }
}
