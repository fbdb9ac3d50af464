/*
 * Dialog that lets the user pick one string from a caller-supplied list on a five-row wheel and
 * returns the choice through getResult. onCreate inflates dialog_weight, styles the wheels,
 * records each selected item in result and makes cancel dismiss the dialog. Once the dialog is
 * created, the caller attaches the ensure action with setEnsureOnclick and then reads getResult,
 * which joins result and fResult with a dot.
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

public class WeightBindDialog extends Dialog {
    private Context mContext;
    private View.OnClickListener mListener;
    TextView tvCancel;
    TextView tvEnsure;
    public WeightBindDialog(Context context) {
        super(context);
        mContext=context.getApplicationContext();
    }
    WheelView wv;
    WheelView wv_f;
    String result="";
    private String fResult="";
    /**
     * Defaults to an empty list, so the constructors without data show an empty wheel; the
     * three-argument constructor replaces it with the caller's own list, not a copy.
     */
    ArrayList<String> data=new ArrayList<>();
    public WeightBindDialog(Context context, int themeResId) {
        super(context,themeResId);
        mContext=context.getApplicationContext();
    }

    public WeightBindDialog(Context context, int themeResId
            , ArrayList<String> data) {
        super(context,themeResId);
        mContext=context.getApplicationContext();
        this.data=data;
    }

    protected WeightBindDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext=context.getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weight);
        getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        wv = (WheelView) findViewById(R.id.wheelview);
        tvCancel=(TextView) findViewById(R.id.tv_cancel);
        tvEnsure=(TextView) findViewById(R.id.tv_ensure);
        // One style object is shared by the wheels: white background, gray items, and larger black
        // text for the selected row.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.textColor = Color.GRAY;
        style.selectedTextColor = Color.BLACK;
        style.textSize = 14;
        style.selectedTextSize = 16;
        wv.setWheelAdapter(new MyWheelAdapter(mContext));
        wv.setWheelSize(5);
        wv.setSkin(WheelView.Skin.None);
        wv.setWheelData(data);
        wv.setStyle(style);
        wv.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                // The wheel index maps straight into data; result stays empty until the wheel
                // reports a selection.
                result=data.get(i);
            }
        });

        wv_f.setWheelAdapter(new MyWheelAdapter(mContext));
        wv_f.setWheelSize(5);
        wv_f.setSkin(WheelView.Skin.None);
        wv_f.setStyle(style);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
    /**
     * Must be called after onCreate, since tvEnsure is only looked up there.
     */
    public void setEnsureOnclick(View.OnClickListener listener){
        this.mListener=listener;
        tvEnsure.setOnClickListener(mListener);
    }
    /**
     * Both parts start empty, so before any selection this returns just ".".
     */
    public String getResult(){
        return result+"."+fResult;
    }
}
