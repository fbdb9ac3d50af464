/*
 * Builds its own view in code: a row of four equal-width text entries above a close mark, in a
 * white vertical box docked at the bottom of the screen at full width. Each entry's tap action
 * comes from a setter, and each setter replaces that entry's previous listener. Until a listener
 * is set, a tap on that entry does nothing.
 */
package com.obtelix.ledongfb.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Publish menu of the main screen: video, event, live and circle entries and a close button, each
 * wired by its own setter.
 */
public class OpenDialog extends Dialog {
    private TextView video;
    private TextView event;
    private TextView live;
    private TextView circle;
    private TextView close;

    public OpenDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout row = new LinearLayout(context);
        video = entry(row, "视频");
        event = entry(row, "活动");
        live = entry(row, "直播");
        circle = entry(row, "圈子");
        root.addView(row);
        close = new TextView(context);
        close.setText("×");
        close.setTextSize(24);
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, 20, 0, 20);
        root.addView(close);
        setContentView(root);
        // The window is placed and sized after setContentView: docked at the bottom, full width
        // and as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Width 0 with weight 1 splits the row evenly, so each of the four entries takes a quarter.
     */
    private TextView entry(LinearLayout row, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 40, 0, 40);
        row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /**
     * Nothing else is attached to the close mark, so the dialog closes on that tap only if the
     * listener given here calls dismiss.
     */
    public void setCloseOnclick(View.OnClickListener listener) {
        close.setOnClickListener(listener);
    }

    public void setVideoOnclick(View.OnClickListener listener) {
        video.setOnClickListener(listener);
    }

    public void setEventOnclick(View.OnClickListener listener) {
        event.setOnClickListener(listener);
    }

    public void setLiveOnclick(View.OnClickListener listener) {
        live.setOnClickListener(listener);
    }

    public void setCircleOnclick(View.OnClickListener listener) {
        circle.setOnClickListener(listener);
    }
}
