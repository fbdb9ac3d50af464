package com.obtelix.ledongfb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Loading overlay: a spinner with a "加载中..." line in the middle of the covered area. Screens show
 * it while a request runs and hide it (GONE) when the answer arrives.
 */
public class Loading extends RelativeLayout {

    public Loading(Context context) {
        this(context, null);
    }

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        // Centers spinner and text within the box.
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        box.addView(text);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centers the box in whatever area the overlay covers.
        params.addRule(CENTER_IN_PARENT);
        addView(box, params);
    }
}
