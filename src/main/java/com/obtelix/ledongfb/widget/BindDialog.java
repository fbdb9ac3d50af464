/*
 * Picker dialog showing the given strings on a wheel, with cancel and confirm actions. onCreate
 * builds the wheel from data and records the text of each selected item in result. The caller
 * reads it through getResult from the confirm listener it supplies with setEnsureOnclick. The
 * views exist only after onCreate, so the confirm listener has to be set after the dialog has been
 * shown.
 */
package com.obtelix.ledongfb.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.MyWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;

public class BindDialog
        extends Dialog {
    private Context mContext;
    private View.OnClickListener mListener;
    /**
     * Starts empty and changes only when the wheel reports a selection. getResult therefore
     * returns an empty string if no selection callback has fired.
     */
    String result = "";
    TextView tvCancel;
    TextView tvEnsure;
    WheelView wv;
    /**
     * Empty unless the three-argument constructor replaces it. That constructor keeps the caller's
     * list by reference, so later changes to it show through get(position).
     */
    ArrayList<String> data = new ArrayList<>();

    public BindDialog(Context context) {
        super(context);
        this.mContext = context.getApplicationContext();
    }

    public BindDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context.getApplicationContext();
    }

    public BindDialog(Context context, int themeResId, ArrayList<String> data) {
        super(context, themeResId);
        this.mContext = context.getApplicationContext();
        this.data = data;
    }

    protected BindDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context.getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind);
        getWindow().setLayout(-1, -2);
        this.wv = ((WheelView) findViewById(R.id.wv));
        this.tvCancel = ((TextView) findViewById(R.id.tv_cancel));
        this.tvEnsure = ((TextView) findViewById(R.id.tv_ensure));
        WheelView.WheelViewStyle wheelStyle = new WheelView.WheelViewStyle();
        wheelStyle.backgroundColor = -1;
        wheelStyle.textColor = -7829368;
        wheelStyle.selectedTextColor = -16777216;
        wheelStyle.textSize = 14;
        // Selected items are drawn larger than the rest (16 against 14) and in their own color.
        wheelStyle.selectedTextSize = 16;
        this.wv.setWheelAdapter(new MyWheelAdapter(this.mContext));
        this.wv.setWheelSize(5);
        this.wv.setSkin(WheelView.Skin.None);
        this.wv.setWheelData(this.data);
        this.wv.setStyle(wheelStyle);
        this.wv.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object item) {
                // position indexes this.data, the same list handed to setWheelData, so the two
                // have to stay in step.
                BindDialog.this.result = ((String) BindDialog.this.data.get(position));
            }
        });
        this.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BindDialog.this.dismiss();
            }
        });
    }

    public String getResult() {
        return this.result;
    }

    /**
     * tvEnsure is null before onCreate. Nothing here dismisses the dialog on confirm, so the
     * listener calls dismiss itself if the dialog should close.
     */
    public void setEnsureOnclick(View.OnClickListener listener) {
        this.mListener = listener;
        this.tvEnsure.setOnClickListener(this.mListener);
    }
}
