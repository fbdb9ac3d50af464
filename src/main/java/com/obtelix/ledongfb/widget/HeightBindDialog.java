package com.obtelix.ledongfb.widget;

import android.content.Context;

import java.util.ArrayList;

/**
 * Height picker: the one-wheel PositionBindDialog over the heights handed in; getResult gives the
 * picked entry.
 */
public class HeightBindDialog extends PositionBindDialog {

    public HeightBindDialog(Context context, int themeResId, ArrayList<String> data) {
        // Adds nothing of its own; the heights come only from data as given.
        super(context, themeResId, data);
    }
}
