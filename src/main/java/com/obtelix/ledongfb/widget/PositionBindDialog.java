/*
 * Shows a full-width wheel picker with five rows over a list of strings and remembers the last row
 * the user landed on. onCreate styles the wheel, binds the list and keeps result in step with each
 * selection event; the cancel button dismisses. The ensure button has no action of its own, so the
 * caller attaches one through setEnsureOnclick and can read the choice with getResult.
 */
package com.obtelix.ledongfb.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.MyWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;

public class PositionBindDialog extends Dialog {
    private Context mContext;
    TextView tvCancel;
    TextView tvEnsure;
    WheelView wv;
    /**
     * Empty until the wheel reports a selection, so getResult returns an empty string if no
     * selection event has fired.
     */
    String result = "";
    /**
     * Defaults to an empty list, and only the three-argument constructor replaces it; the wheel
     * and the selection listener both read this same list.
     */
    ArrayList<String> data = new ArrayList<>();
    private View.OnClickListener mListener;

    public PositionBindDialog(Context context) {
        super(context);
        mContext = context.getApplicationContext();
    }

    public PositionBindDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context.getApplicationContext();
    }

    public PositionBindDialog(Context context, int themeResId, ArrayList<String> data) {
        super(context, themeResId);
        mContext = context.getApplicationContext();
        this.data = data;
    }

    protected PositionBindDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context.getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_position_bind);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wv = (WheelView) findViewById(R.id.wv_wheel);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvEnsure = (TextView) findViewById(R.id.tv_ensure);

        // wheel colours and text sizes
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.textColor = Color.GRAY;
        style.selectedTextColor = Color.BLACK;
        style.textSize = 14;
        style.selectedTextSize = 16;
        // The adapter gets the application context kept by the constructors rather than the
        // dialog's own context.
        wv.setWheelAdapter(new MyWheelAdapter(mContext)); // 文本数据源
        wv.setWheelSize(5);
        wv.setSkin(WheelView.Skin.None);
        wv.setWheelData(data);  // 数据集合
        wv.setStyle(style);

        wv.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {

            @Override
            public void onItemSelected(int position, Object o) {

                // position indexes data, the list passed to setWheelData, so for example position
                // 2 picks the third string of that list.
                result = data.get(position);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * tvEnsure is assigned only in onCreate, so this must be called after the dialog has been
     * shown. The View handed to the listener is the ensure button, and the dialog stays open
     * unless the listener dismisses it.
     */
    public void setEnsureOnclick(View.OnClickListener onClickListener) {
        mListener = onClickListener;
        tvEnsure.setOnClickListener(this.mListener);
    }

    public String getResult() {
        return result;
    }
}
