/*
 * Holds one horizontal LinearLayout inside the scroll view. Each setMenu refills it with one
 * circular image per address, and clear empties it. Glide fetches each image and shows the default
 * user icon until it arrives.
 */
package com.obtelix.ledongfb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Sideways-scrolling row of round avatars loaded from image addresses (the viewers of a live).
 */
public class ImageHorizontalScrollMenu extends HorizontalScrollView {
    private LinearLayout row;

    public ImageHorizontalScrollMenu(Context context) {
        this(context, null);
    }

    public ImageHorizontalScrollMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setMenu(ArrayList<String> imageUrls) {
        // Old avatars are removed first, so the row shows exactly the latest list.
        row.removeAllViews();
        // 36 dp in pixels: at density 2 each avatar is 72 by 72 px. The 6 px margins are raw
        // pixels.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (String url : imageUrls) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(6, 0, 6, 0);
            row.addView(imageView, params);
            Glide.with(getContext()).load(url).placeholder(R.mipmap.default_user_icon)
                    .bitmapTransform(new CropCircleTransformation(getContext())).into(imageView);
        }
    }

    public void clear() {
        row.removeAllViews();
    }
}
