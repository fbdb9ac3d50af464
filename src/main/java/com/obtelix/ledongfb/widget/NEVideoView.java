package com.obtelix.ledongfb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.netease.neliveplayer.NELivePlayer;
import com.netease.neliveplayer.NEMediaPlayer;

import java.io.IOException;

/**
 * Video surface of the live/playback screen on the NetEase player: setVideoPath opens the stream
 * with the buffer strategy and decoder chosen before, start/pause drive it (a start before the
 * stream is prepared plays it once prepared), release_resource frees it. A tap shows or hides the attached NEMediaController.
 */
public class NEVideoView extends SurfaceView implements SurfaceHolder.Callback {
    private NEMediaPlayer player;
    private NEMediaController mediaController;
    private SurfaceHolder surfaceHolder;
    /**
     * Buffer strategy and decoder are read only by setVideoPath, so set them before calling it.
     */
    private int bufferStrategy;
    private boolean hardwareDecoder;
    private boolean pauseInBackground;
    private String mediaType;
    private int scalingMode;
    private boolean paused;
    /**
     * Set by start() and cleared by pause(); lets a start that comes before prepareAsync finishes
     * take effect in onPrepared.
     */
    private boolean startWhenPrepared;

    public NEVideoView(Context context) {
        this(context, null);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setBufferStrategy(int bufferStrategy) {
        this.bufferStrategy = bufferStrategy;
    }

    public void setHardwareDecoder(boolean hardwareDecoder) {
        this.hardwareDecoder = hardwareDecoder;
    }

    public void setPauseInBackground(boolean pauseInBackground) {
        this.pauseInBackground = pauseInBackground;
    }

    /**
     * "livestream" or "videoondemand"; a live stream cannot be sought, so the controller hides its
     * seek bar for it.
     */
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isLiveStream() {
        return "livestream".equals(mediaType);
    }

    /**
     * The view fills the space its layout gives it in every mode; the mode is kept for the player.
     */
    public void setVideoScalingMode(int scalingMode) {
        this.scalingMode = scalingMode;
    }

    public void setMediaController(NEMediaController controller) {
        mediaController = controller;
        controller.setMediaPlayer(this);
        // The controller is added to this view's parent, so this view must already sit in a
        // ViewGroup. A controller that already has a parent stays where it is.
        if (controller.getParent() == null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).addView(controller, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoPath(String path) {
        // Any earlier stream is released first, so calling this again switches streams.
        release_resource();
        player = new NEMediaPlayer();
        player.setBufferStrategy(bufferStrategy);
        player.setHardwareDecoder(hardwareDecoder);
        player.setOnPreparedListener(new NELivePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(NELivePlayer preparedPlayer) {
                if (startWhenPrepared) {
                    preparedPlayer.start();
                }
                // Shown once prepared, so the controller reads a known duration for its times.
                if (mediaController != null) {
                    mediaController.show();
                }
            }
        });
        try {
            player.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // With no surface yet, the display is attached later in surfaceCreated.
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        player.prepareAsync();
    }

    /**
     * Plays now if the stream is prepared, else as soon as it is.
     */
    public void start() {
        startWhenPrepared = true;
        paused = false;
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (player != null) {
            player.pause();
            // paused changes only when a player exists; isPaused reports these calls, not the
            // player's own state.
            paused = true;
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    /**
     * Afterwards the getters return 0 and the control calls do nothing until the next
     * setVideoPath.
     */
    public void release_resource() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Toggling on release rather than on press gives one toggle per tap.
        if (event.getAction() == MotionEvent.ACTION_UP && mediaController != null) {
            mediaController.toggle();
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the
        // ACTION_UP.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null) {
            // The surface is gone; leaving it as the display would have the player draw to a
            // destroyed surface.
            player.setDisplay(null);
        }
    }
}
