/*
 * Adds a new heart ImageView on each addHeart call and drives it with a 3-second ValueAnimator.
 * Its points come from BezierEvaluator between a start at the bottom middle and an end at a random
 * x along the top. The update listener moves and fades the heart, and the end listener removes it
 * so finished hearts do not pile up in the layout.
 */
package com.obtelix.ledongfb.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obtelix.ledongfb.R;

import java.util.Random;

/**
 * Layer over the player where each addHeart() sends a heart from the bottom middle up to the top
 * along a random Bezier curve (BezierEvaluator), fading out, and removes it at the end.
 */
public class PeriscopeLayout extends RelativeLayout {
    private final Random random = new Random();

    public PeriscopeLayout(Context context) {
        super(context);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.mipmap.icon_favor);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(heart, params);

        // Clamped to at least 1 because Random.nextInt needs a positive bound, and the size is 0
        // until the layout has been measured.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        // Example: a 400 by 800 layout starts at (200, 800), takes control points at y 600 and y
        // 200 with random x below 400, and ends at a random x on y 0.
        PointF start = new PointF(width / 2f, height);
        PointF end = new PointF(random.nextInt(width), 0);
        PointF control1 = new PointF(random.nextInt(width), height * 3 / 4f);
        PointF control2 = new PointF(random.nextInt(width), height / 4f);
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(control1, control2), start, end);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                // Centres the heart horizontally on the point and puts its bottom edge on it.
                heart.setX(point.x - heart.getWidth() / 2f);
                heart.setY(point.y - heart.getHeight());
                // Alpha falls linearly with time: 1 at the start, 0.5 halfway and 0 at the end.
                heart.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animator.start();
    }
}
