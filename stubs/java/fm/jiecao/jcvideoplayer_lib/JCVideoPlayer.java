// Working replacement for the JCVideoPlayer the list adapters call (fm.jiecao.jcvideoplayer_lib;
// the served AAR has another API): a view holding a video URL, its title and thumbnail. A tap on
// the play button tells the start listeners, then plays the URL in a VideoView (MediaPlayer);
// a tap on the video pauses or resumes it. Only one player plays at a time; a player that leaves
// the window, ends its video or is set up again stops and shows its thumbnail.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

public class JCVideoPlayer extends FrameLayout {
    private static JCVideoPlayer playing;

    private final ImageView thumb;
    private final ImageView start;
    private final TextView titleView;
    private VideoView video;
    private String url;
    private AdapterPoxy poxy;
    private String videoId;
    private AdapterHide hide;
    private RelativeLayout cover;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
    }

    public void setUp(String url, String thumbUrl, String title) {
        stop();
        this.url = url;
        titleView.setText(title);
        thumb.setImageDrawable(null);
        if (thumbUrl != null) {
            Glide.with(getContext()).load(thumbUrl).into(thumb);
        }
    }

    /** poxy hears videoId when playback starts. */
    public void setStartListener(Context context, AdapterPoxy poxy, String videoId) {
        this.poxy = poxy;
        this.videoId = videoId;
    }

    /** hide is handed cover when playback starts. */
    public void setStartListener(Context context, AdapterHide hide, RelativeLayout cover) {
        this.hide = hide;
        this.cover = cover;
    }

    private void play() {
        if (url == null) {
            return;
        }
        if (video != null) { // paused: go on
            video.start();
            start.setVisibility(GONE);
            return;
        }
        if (playing != null && playing != this) {
            playing.stop();
        }
        playing = this;
        if (poxy != null) {
            poxy.doInback(videoId);
        }
        if (hide != null) {
            hide.doInHide(cover);
        }
        video = new VideoView(getContext());
        addView(video, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video.isPlaying()) {
                    video.pause();
                    start.setVisibility(VISIBLE);
                }
            }
        });
        video.setVideoURI(Uri.parse(url));
        video.start();
        thumb.setVisibility(GONE);
        start.setVisibility(GONE);
    }

    private void stop() {
        if (video != null) {
            video.stopPlayback();
            removeView(video);
            video = null;
        }
        if (playing == this) {
            playing = null;
        }
        thumb.setVisibility(VISIBLE);
        start.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
