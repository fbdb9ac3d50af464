// Stand-in for the NetEase live player SDK's player (com.netease.neliveplayer.NEMediaPlayer): it decodes and
// renders nothing. It "plays" a blank clip of STAND_IN_DURATION_MS on the main thread's clock and reports
// prepared, first frame, buffering, seek and completion through the listeners the caller sets; a live
// stream (buffer strategy 0) never completes. The statistics hooks are where the SDK's own NEStatisticsLog
// reports back; the stand-in has nothing to do there.
package com.netease.neliveplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.IOException;

public class NEMediaPlayer implements NELivePlayer {
    public static final long STAND_IN_DURATION_MS = 60 * 1000;
    private static final int STAND_IN_WIDTH = 1280, STAND_IN_HEIGHT = 720;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private boolean prepared, playing, live;
    private long position, startedAt;

    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnBufferingUpdateListener onBuffering;
    private OnVideoSizeChangedListener onVideoSize;
    private OnSeekCompleteListener onSeekComplete;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = STAND_IN_DURATION_MS;
            playing = false;
            if (onCompletion != null) onCompletion.onCompletion(NEMediaPlayer.this);
        }
    };

    @Override
    public void setDataSource(String path) throws IOException {
        if (path == null || path.length() == 0) throw new IOException("empty data source");
        dataSource = path;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (dataSource == null) {
                    if (onError != null) onError.onError(NEMediaPlayer.this, NELP_MEDIA_ERROR_UNKNOWN, 0);
                    return;
                }
                prepared = true;
                if (onVideoSize != null) onVideoSize.onVideoSizeChanged(NEMediaPlayer.this, STAND_IN_WIDTH, STAND_IN_HEIGHT, 1, 1);
                if (onBuffering != null) onBuffering.onBufferingUpdate(NEMediaPlayer.this, 100);
                if (onPrepared != null) onPrepared.onPrepared(NEMediaPlayer.this);
            }
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (onInfo != null) onInfo.onInfo(this, NELP_FIRST_VIDEO_RENDERED, 0);
        if (!live) handler.postDelayed(completion, STAND_IN_DURATION_MS - position);
    }

    @Override
    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void reset() {
        stop();
        dataSource = null;
        position = 0;
    }

    @Override
    public void release() {
        reset();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getDuration() {
        return prepared && !live ? STAND_IN_DURATION_MS : 0;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? Math.min(position + SystemClock.uptimeMillis() - startedAt, STAND_IN_DURATION_MS) : position;
    }

    @Override
    public void seekTo(long msec) {
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, Math.min(msec, STAND_IN_DURATION_MS));
        if (wasPlaying) start();
        if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
    }

    @Override
    public int getVideoWidth() {
        return prepared ? STAND_IN_WIDTH : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared ? STAND_IN_HEIGHT : 0;
    }

    /** 0: live stream (low delay), 1: on demand (anti-jitter). */
    @Override
    public void setBufferStrategy(int strategy) {
        live = strategy == 0;
    }

    @Override
    public void setHardwareDecoder(boolean hardware) {
    }

    @Override
    public void setLogLevel(int level) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBuffering = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSize = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    // Hooks through which NEStatisticsLog reports its sends.
    public void sendConnectionStatusFinished() {
    }

    public void sendConnectionStatusError() {
    }

    public void onStatisticsLogFinished() {
    }

    public void onStatisticsLogError() {
    }
}
