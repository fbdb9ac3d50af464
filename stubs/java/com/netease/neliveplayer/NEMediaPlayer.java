// Stand-in for the NetEase live player SDK's player (com.netease.neliveplayer.NEMediaPlayer): it decodes and
// renders nothing. Once a data source is set, prepareAsync reports prepared on the main thread; it then
// "plays" a blank clip of STAND_IN_DURATION_MS on the clock (a live stream, buffer strategy 0, has no
// length and plays on until paused), stopping by itself at the clip's end. The four statistics hooks are
// where the SDK's own NEStatisticsLog reports its sends; the stand-in has nothing to do there.
package com.netease.neliveplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.IOException;

public class NEMediaPlayer implements NELivePlayer {
    public static final long STAND_IN_DURATION_MS = 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private boolean prepared, playing, live;
    private long position, startedAt;
    private OnPreparedListener onPrepared;

    private final Runnable clipEnd = new Runnable() {
        @Override
        public void run() {
            position = STAND_IN_DURATION_MS;
            playing = false;
        }
    };

    public void setDataSource(String path) throws IOException {
        if (path == null || path.length() == 0) throw new IOException("empty data source");
        dataSource = path;
    }

    /**
     * The holder is ignored; the SDK's player renders video onto its surface.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (dataSource == null) return;
                prepared = true;
                if (onPrepared != null) onPrepared.onPrepared(NEMediaPlayer.this);
            }
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (!live) handler.postDelayed(clipEnd, STAND_IN_DURATION_MS - position);
    }

    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(clipEnd);
    }

    public void release() {
        pause();
        prepared = false;
        dataSource = null;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getDuration() {
        return prepared && !live ? STAND_IN_DURATION_MS : 0;
    }

    public long getCurrentPosition() {
        long now = playing ? position + SystemClock.uptimeMillis() - startedAt : position;
        return live ? now : Math.min(now, STAND_IN_DURATION_MS);
    }

    public void seekTo(long msec) {
        if (live) return;
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, Math.min(msec, STAND_IN_DURATION_MS));
        if (wasPlaying) start();
    }

    /** 0: live stream (low delay), 1: on demand (anti-jitter). */
    public void setBufferStrategy(int strategy) {
        live = strategy == 0;
    }

    /**
     * Both ignored here, unlike the SDK, which switches the decoder and log verbosity.
     */
    public void setHardwareDecoder(boolean hardware) {
    }

    public void setLogLevel(int level) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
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
