/*
 * Scroll view whose single child is a horizontal RadioGroup; setMenu fills the group with one
 * text-only button per string, so only one entry is checked at a time.
 */
package com.obtelix.ledongfb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * Sideways-scrolling row of radio buttons, one per menu entry (the rounds of the schedule screen);
 * the caller listens on getRadioGroup().
 */
public class CustomHorizontalScrollMenu extends HorizontalScrollView {
    private RadioGroup radioGroup;

    public CustomHorizontalScrollMenu(Context context) {
        this(context, null);
    }

    public CustomHorizontalScrollMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        // A HorizontalScrollView takes only one direct child, so all buttons go into this group.
        addView(radioGroup);
    }

    public void setMenu(ArrayList<String> items) {
        // Clears earlier buttons so each call replaces the menu; an empty list leaves none, and a
        // null list throws.
        radioGroup.removeAllViews();
        for (String item : items) {
            RadioButton button = new RadioButton(getContext());
            // Ids are fresh on each call, so ids from an earlier menu no longer match any button.
            button.setId(View.generateViewId());
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setPadding(30, 20, 30, 20);
            button.setTextSize(14);
            button.setText(item);
            radioGroup.addView(button);
        }
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }
}
