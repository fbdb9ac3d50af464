// Stand-in for the NetEase live streaming SDK's capture (com.netease.LSMediaCapture.lsMediaCapture): it sends
// nothing anywhere. initLiveStream checks the push address, startLiveStreaming "starts" and then reports once a
// second the frames and bytes the encoder passed to the capture parameters; every step is reported through
// the lsMessageHandler given at construction, on the main thread.
package com.netease.LSMediaCapture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class lsMediaCapture {
    public static class Statistics {
        public int videoFrameRate;          // frames in the last second
        public int videoBitRate;            // kbit/s
        public int audioBitRate;            // kbit/s (no audio is captured by the stand-in)
        public int totalRealSendBitRate;    // kbit/s
    }

    private final lsMessageHandler messageHandler;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private lsMediaCapturePara para;
    private boolean streaming;
    private int lastFrames;
    private long lastBytes;

    private final Runnable statistics = new Runnable() {
        @Override
        public void run() {
            int frames = para.getVideoFrames();
            long bytes = para.getVideoBytes();
            Statistics info = new Statistics();
            info.videoFrameRate = frames - lastFrames;
            info.videoBitRate = (int) ((bytes - lastBytes) * 8 / 1000);
            info.totalRealSendBitRate = info.videoBitRate + info.audioBitRate;
            lastFrames = frames;
            lastBytes = bytes;
            messageHandler.handleMessage(lsMessageHandler.MSG_GET_STATICS_INFO, info);
            handler.postDelayed(this, 1000);
        }
    };

    public lsMediaCapture(lsMessageHandler messageHandler, Context context) {
        this.messageHandler = messageHandler;
    }

    /** The push address must be a URL (scheme://...); otherwise MSG_INIT_LIVESTREAMING_ERROR. */
    public boolean initLiveStream(String url, lsMediaCapturePara para) {
        this.para = url != null && url.contains("://") && para != null ? para : null;
        if (this.para == null) {
            post(lsMessageHandler.MSG_INIT_LIVESTREAMING_ERROR, url);
            return false;
        }
        return true;
    }

    public void startLiveStreaming() {
        if (para == null) {
            post(lsMessageHandler.MSG_START_LIVESTREAMING_ERROR, null);
            return;
        }
        if (streaming) return;
        streaming = true;
        lastFrames = para.getVideoFrames();
        lastBytes = para.getVideoBytes();
        post(lsMessageHandler.MSG_START_LIVESTREAMING_FINISHED, null);
        handler.postDelayed(statistics, 1000);
    }

    public void stopLiveStreaming() {
        handler.removeCallbacks(statistics);
        if (!streaming) return;
        streaming = false;
        post(lsMessageHandler.MSG_STOP_LIVESTREAMING_FINISHED, null);
    }

    private void post(final int msg, final Object object) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                messageHandler.handleMessage(msg, object);
            }
        });
    }
}
