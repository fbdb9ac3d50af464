/*
 * Builds a translucent bottom bar in code and binds it to one NEVideoView through setMediaPlayer.
 * update copies the player's pause state, position and duration into the button, the times and the
 * seek bar. show and hide switch alpha and visibility; show schedules hideTask on the handler and
 * hide cancels it. Every show and hide is passed on to whichever listener is set.
 */
package com.obtelix.ledongfb.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Play/pause button, seek bar and times over the bottom of an NEVideoView; shown and hidden by taps
 * on the video (hidden again after 3 seconds), reporting each change to its listeners.
 */
public class NEMediaController extends FrameLayout {

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    private static final long HIDE_DELAY = 3000;
    private NEVideoView player;
    private OnShownListener shownListener;
    private OnHiddenListener hiddenListener;
    private TextView playPause;
    private SeekBar seekBar;
    private TextView currentTime;
    private TextView totalTime;
    /**
     * Starts as showing, so the first toggle hides the bar.
     */
    private boolean showing = true;
    private Handler handler = new Handler();
    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public NEMediaController(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x80000000);
        playPause = text(bar, "暂停");
        currentTime = text(bar, "00:00");
        seekBar = new SeekBar(context);
        // The seek bar runs from 0 to 1000, so its progress counts thousandths of the duration.
        seekBar.setMax(1000);
        // Width 0 with weight 1 gives the seek bar all the width that the button and the two time
        // labels leave free.
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        totalTime = text(bar, "00:00");
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPaused()) {
                    player.start();
                } else {
                    player.pause();
                }
                // Refreshes the button label at once; otherwise it would keep its old text until
                // the next show.
                update();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Seeks only on user drags. update's setProgress also fires this callback, with
                // fromUser false. Example: with a duration of 200000 ms, progress 250 seeks to
                // 50000 ms.
                if (fromUser && player != null) {
                    player.seekTo(player.getDuration() * progress / 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private TextView text(LinearLayout bar, String value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setPadding(16, 16, 16, 16);
        bar.addView(view);
        return view;
    }

    void setMediaPlayer(NEVideoView player) {
        this.player = player;
        // The seek bar's visibility is fixed here from the media type at the moment the player is
        // attached.
        seekBar.setVisibility(player.isLiveStream() ? GONE : VISIBLE);
        update();
    }

    public void setOnShownListener(OnShownListener listener) {
        shownListener = listener;
    }

    public void setOnHiddenListener(OnHiddenListener listener) {
        hiddenListener = listener;
    }

    void toggle() {
        if (showing) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Alpha and visibility change together. Each show restarts the countdown, so the bar stays up
     * 3 seconds after the latest show.
     */
    void show() {
        showing = true;
        setAlpha(1);
        if (getVisibility() == INVISIBLE) {
            setVisibility(VISIBLE);
        }
        update();
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, HIDE_DELAY);
        if (shownListener != null) {
            shownListener.onShown();
        }
    }

    /**
     * Cancels any pending hide so that a stale task does not run on a bar that is already hidden.
     */
    void hide() {
        showing = false;
        setAlpha(0);
        if (getVisibility() == VISIBLE) {
            setVisibility(INVISIBLE);
        }
        handler.removeCallbacks(hideTask);
        if (hiddenListener != null) {
            hiddenListener.onHidden();
        }
    }

    private void update() {
        if (player == null) {
            return;
        }
        playPause.setText(player.isPaused() ? "播放" : "暂停");
        long duration = player.getDuration();
        long position = player.getCurrentPosition();
        currentTime.setText(format(position));
        totalTime.setText(format(duration));
        // Example: a position of 30000 in a duration of 120000 gives 30000 * 1000 / 120000 = 250.
        // A zero duration, as before the stream is ready, gives 0 rather than dividing by zero.
        seekBar.setProgress(duration > 0 ? (int) (position * 1000 / duration) : 0);
    }

    /**
     * Minutes are not capped: 125000 ms reads "02:05" and 6000000 ms reads "100:00".
     */
    private static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
