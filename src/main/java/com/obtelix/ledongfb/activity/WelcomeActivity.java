/*
 * Splash screen. When the network is available, Glide loads the splash image as a bitmap into
 * WelcomeImageTarget. Otherwise the handler waits 2000 ms and then runs WelcomeSplashRunnable.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.analytics.agent.PageTracker;

public class WelcomeActivity extends Activity {

    /**
     * Created along with the activity on the main thread, so runnables posted by jumpAfterDelay
     * run there.
     */
    Handler handler = new Handler();

    ImageView logoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        logoView = (ImageView) findViewById(R.id.logo_img);

        loadSplashImage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    private void loadSplashImage() {
        // Offline, the image load is skipped and the delayed jump is scheduled directly.
        if (NetworkUtil.isNetworkAvailable(this)) {
            Glide.with(this)
                    .load(R.mipmap.android_splash)
                    .asBitmap()
                    .into(new WelcomeImageTarget(this));
        } else {
            jumpAfterDelay();
        }
    }

    /**
     * Not private, so other classes in this package can also schedule the same 2000 ms jump.
     */
    final void jumpAfterDelay() {
        handler.postDelayed(new WelcomeSplashRunnable(this), 2000L);
    }
}
