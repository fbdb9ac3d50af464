/*
 * Toggles the live stream from the preview screen's button. The activity's stopping and isLiving
 * flags decide whether it pauses, starts or stops the stream.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;
import com.obtelix.ledongfb.R;

class LiveToggleClickListener implements View.OnClickListener
{
    /* package */ final MediaPreviewActivity activity;


    LiveToggleClickListener( MediaPreviewActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        // Clicks are turned off before anything else happens; this handler never turns them back
        // on.
        activity.liveButton.setClickable( false );
        if( !activity.stopping )
        {

            // A running stream is paused and isLiving is cleared; otherwise the stream is set up
            // from streamUrl and streamKey and then started.
            if( activity.isLiving )
            {
                activity.isLiving = false;
                activity.pauseStream();
            }
            else
            {
                activity.streamer.initLiveStream( activity.streamUrl, activity.streamKey );
                activity.streamer.startLiveStreaming();
            }
            activity.liveButton.setImageResource( R.drawable.live_button_active );
        }
        else
        {
            // Once stopping is set, any tap stops streaming and shows the stopped icon.
            Toast.makeText( activity.getApplicationContext(), "停止直播中，请稍等。。。", Toast.LENGTH_LONG ).show();
            activity.streamer.stopLiveStreaming();
            activity.liveButton.setImageResource( R.drawable.live_button_stopped );
        }

    }
}
