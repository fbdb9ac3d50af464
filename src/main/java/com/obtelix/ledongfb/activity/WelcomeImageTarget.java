/*
 * Glide target for the welcome screen. When the bitmap is ready it is shown center-cropped in
 * logoView. jumpAfterDelay is called only after the image has been set, so the delayed jump starts
 * after the image appears.
 */
package com.obtelix.ledongfb.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class WelcomeImageTarget extends SimpleTarget<Bitmap> {
    final WelcomeActivity activity;

    WelcomeImageTarget(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        this.showBitmap(bitmap, glideAnimation);
    }

    public void showBitmap(Bitmap loadedBitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        this.activity.logoView.setImageBitmap(loadedBitmap);
        this.activity.logoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.activity.jumpAfterDelay();
    }
}
