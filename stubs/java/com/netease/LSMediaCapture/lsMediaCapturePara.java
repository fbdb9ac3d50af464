// Stand-in for the NetEase live streaming SDK's capture parameters (com.netease.LSMediaCapture.lsMediaCapturePara):
// handed to lsMediaCapture.initLiveStream and to the GPUImage encoder, it counts the video frames and bytes
// the encoder passed on, from which lsMediaCapture reports its statistics.
package com.netease.LSMediaCapture;

public class lsMediaCapturePara {
    private int videoFrames;
    private long videoBytes;

    /** Called from the encoder thread for each frame the native filter took. */
    public synchronized void onVideoFrameEncoded(int bytes) {
        videoFrames++;
        videoBytes += bytes;
    }

    synchronized int getVideoFrames() {
        return videoFrames;
    }

    synchronized long getVideoBytes() {
        return videoBytes;
    }
}
