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

/**
 * Height picker: a bottom dialog with one wheel over the heights handed in; getResult gives the
 * picked entry.
 */
public class HeightBindDialog extends Dialog {
    private Context mContext;
    TextView tvCancel;
    TextView tvEnsure;
    WheelView wv;
    String result = "";
    ArrayList<String> data = new ArrayList<>();

    public HeightBindDialog(Context context, int themeResId, ArrayList<String> data) {
        super(context, themeResId);
        mContext = context.getApplicationContext();
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_position_bind);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wv = (WheelView) findViewById(R.id.wv_wheel);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvEnsure = (TextView) findViewById(R.id.tv_ensure);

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
            public void onItemSelected(int position, Object o) {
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

    public void setEnsureOnclick(View.OnClickListener onClickListener) {
        tvEnsure.setOnClickListener(onClickListener);
    }

    public String getResult() {
        return result;
    }
}
