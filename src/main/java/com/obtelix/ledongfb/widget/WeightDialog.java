/*
 * Single-wheel picker dialog: onCreate inflates dialog_weight, shows the caller's string list on a
 * five-row styled wheel, stores the chosen string in result and makes cancel dismiss the dialog.
 * Once the dialog has been created, the caller attaches the ensure action with setEnsureOnclick
 * and reads the pick with getResult.
 */
package com.obtelix.ledongfb.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.MyWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;

public class WeightDialog extends Dialog {
    private Context mContext;
    private View.OnClickListener mListener;
    TextView tvCancel;
    TextView tvEnsure;

    public WeightDialog(Context context) {
        super(context);
        mContext=context.getApplicationContext();
    }
    WheelView wv;
    String result="";
    /**
     * Empty unless the three-argument constructor supplies a list, which is kept by reference;
     * otherwise the wheel shows no items.
     */
    ArrayList<String> data=new ArrayList<>();
    public WeightDialog(Context context, int themeResId) {
        super(context,themeResId);
        mContext=context.getApplicationContext();
    }

    public WeightDialog(Context context, int themeResId
            , ArrayList<String> data) {
        super(context,themeResId);
        mContext=context.getApplicationContext();
        this.data=data;
    }

    protected WeightDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext=context.getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weight);
        // Applied after setContentView: full screen width, with height wrapped to the content.
        getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        wv = (WheelView) findViewById(R.id.wheelview);
        tvCancel=(TextView) findViewById(R.id.tv_cancel);
        tvEnsure=(TextView) findViewById(R.id.tv_ensure);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.textColor = Color.GRAY;
        style.selectedTextColor = Color.BLACK;
        style.textSize = 14;
        style.selectedTextSize = 16;
        wv.setWheelAdapter(new MyWheelAdapter(mContext));
        // Five rows are visible on the wheel at once.
        wv.setWheelSize(5);
        wv.setSkin(WheelView.Skin.None);
        wv.setWheelData(data);
        wv.setStyle(style);
        wv.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                // The index is looked up in the same list given to setWheelData, so once a
                // selection is reported, result always holds one of its strings.
                result=data.get(i);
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
     * Call only after onCreate; before that tvEnsure is null.
     */
    public void setEnsureOnclick(View.OnClickListener listener){
        this.mListener=listener;
        tvEnsure.setOnClickListener(mListener);
    }
    /**
     * Returns an empty string if the wheel never reported a selection.
     */
    public String getResult(){
        return result;
    }
}
