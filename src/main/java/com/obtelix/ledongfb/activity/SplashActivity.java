/*
 * Shows a swipeable guide of three images the first time the app runs, then leads to MainActivity.
 * First run is read from the "isFirst" boolean in the "config" preferences, which defaults to
 * true. When that flag is false, the activity starts MainActivity and finishes at once. On the
 * guide, only the last page's image reacts to a tap, through SplashClickListener.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.ViewPagerAdapter;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {

    private ViewPager viewPager;
    SharedPreferenceUtil prefs;
    private List<View> pageViews = new ArrayList<View>();//从界面类型中组成的list
    private int[] guideImages = new int[]{R.drawable.guide_1, R.drawable.guide_2,
            R.drawable.guide_3};
    String firstRunKey = "isFirst";//标识是否为第一次运行，如果是的话则显示引导页，否则跳转到主界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = new SharedPreferenceUtil(this);
        // The default of true means a fresh install, with no stored value, shows the guide.
        boolean isFirst = prefs.getBooleanDef("config", firstRunKey, true);
        // finish does not end onCreate, so the pager below is still built before the activity
        // closes.
        if (!isFirst) {
            gotoMain();
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        initGuidePages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.PageTracker.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initGuidePages() {////从界面类型中组成的list初始化界面

        // One page per image, in array order. With three images, i runs from 0 to 2 and only i ==
        // 2 gets the click listener.
        for (int i = 0; i < guideImages.length; i++) {
            //得到布局
            View view = getLayoutInflater().inflate(R.layout.group_item, null);
            ImageView header = (ImageView) view.findViewById(R.id.header);
            header.setBackgroundResource(guideImages[i]);
            pageViews.add(view);

            if (i == (guideImages.length - 1)) {
                header.setOnClickListener(new SplashClickListener(this));
            }
        }

        // The adapter receives the pages in the order they were added, so page order matches
        // guideImages.
        ViewPagerAdapter adapter = new ViewPagerAdapter(this,
                pageViews);
        viewPager.setAdapter(adapter);

    }

    /**
     * Finishing after starting MainActivity removes this screen, so Back from the main screen does
     * not return here.
     */
    final void gotoMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
