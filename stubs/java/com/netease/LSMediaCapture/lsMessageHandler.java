// Stand-in for the NetEase live streaming SDK's callback interface (com.netease.LSMediaCapture.lsMessageHandler):
// lsMediaCapture reports each step of a live stream here, on the main thread.
package com.netease.LSMediaCapture;

public interface lsMessageHandler {
    int MSG_INIT_LIVESTREAMING_ERROR = 0;
    int MSG_START_LIVESTREAMING_ERROR = 1;
    int MSG_START_LIVESTREAMING_FINISHED = 2;
    int MSG_STOP_LIVESTREAMING_FINISHED = 3;
    /** object: an lsMediaCapture.Statistics of the last second. */
    int MSG_GET_STATICS_INFO = 4;

    void handleMessage(int msg, Object object);
}
