/*
 * Builds a pager with a row of dots laid over its bottom centre, all in code. setImageResources
 * fills it, creates one dot per address and installs a new adapter. Page changes, whether from a
 * swipe or the timer, recolour the dots through showDot. The auto-advance runnable reposts itself
 * on the shared handler, and the cycling flag keeps repeated starts from queuing it twice.
 */
package com.obtelix.ledongfb.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Banner of the home tab: pages through the images of setImageResources with a dot for each,
 * turning to the next page every 3 seconds between startImageCycle and pushImageCycle. The
 * listener loads each image and handles taps.
 */
public class ImageCycleView extends LinearLayout {

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int position, View imageView);
    }

    private static final long CYCLE_DELAY = 3000;
    private ViewPager pager;
    private LinearLayout dots;
    private ArrayList<String> urls = new ArrayList<>();
    private ImageCycleViewListener listener;
    private Handler handler = new Handler();
    private boolean cycling;
    /**
     * Wraps from the last page to the first: with 3 images, page 2 moves to (2 + 1) % 3 = 0. With
     * one image or none it only reposts itself, so the timer keeps running until pushImageCycle
     * removes it.
     */
    private Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
            }
            handler.postDelayed(this, CYCLE_DELAY);
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout frame = new FrameLayout(context);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        frame.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        FrameLayout.LayoutParams dotsParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = 12;
        frame.addView(dots, dotsParams);
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Both the timer's setCurrentItem and the user's swipes reach showDot through this
        // listener.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    public void setImageResources(ArrayList<String> imageUrls, ImageCycleViewListener cycleListener) {
        // The list is copied, so later changes to the caller's list do not change the adapter's
        // count.
        urls = new ArrayList<>(imageUrls);
        listener = cycleListener;
        dots.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            // The dot size and its margins are raw pixels and are not scaled by density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
            params.setMargins(6, 0, 6, 0);
            dots.addView(dot, params);
        }
        // The new adapter makes the pager build its pages again for the new list. showDot(0)
        // lights the first dot for it.
        pager.setAdapter(new CyclePagerAdapter());
        showDot(0);
    }

    /**
     * Each dot gets a new oval drawable: white at the selected position and gray elsewhere. A
     * position past the dot count leaves all of them gray.
     */
    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : Color.GRAY);
            dots.getChildAt(i).setBackground(shape);
        }
    }

    public void startImageCycle() {
        if (!cycling) {
            cycling = true;
            handler.postDelayed(nextPage, CYCLE_DELAY);
        }
    }

    /**
     * Clears the flag and drops any pending advance, so a later startImageCycle schedules exactly
     * one advance again.
     */
    public void pushImageCycle() {
        cycling = false;
        handler.removeCallbacks(nextPage);
    }

    private class CyclePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Pages are built on demand. The listener loads the image into the view after the view is
         * attached, and a tap reports the page's position to that same listener, the one given to
         * the latest setImageResources.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(position, v);
                }
            });
            container.addView(imageView);
            listener.displayImage(urls.get(position), imageView);
            return imageView;
        }

        /**
         * The object returned by instantiateItem is the view itself, so isViewFromObject compares
         * identity and destroyItem removes that view directly.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
