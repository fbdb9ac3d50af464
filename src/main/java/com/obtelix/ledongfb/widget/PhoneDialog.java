/*
 * Shows a full-width call dialog that displays a phone number and reports taps on its call and
 * cancel buttons. The constructors store the listener and number. onCreate inflates the layout,
 * fills in the number and routes both buttons to this class's onClick.
 */
package com.obtelix.ledongfb.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obtelix.ledongfb.R;

public class PhoneDialog extends AlertDialog implements View.OnClickListener {
    private Context mContext;
    private TextView mCall;
    private TextView mCancel;
    /**
     * Optional and set only by the first two constructors, so with the themed constructor taps are
     * not forwarded to any caller.
     */
    private DialogListener dialogListener;
    /**
     * Shown by onCreate in the number view; it stays null unless the three-argument constructor
     * was used.
     */
    private String callPhoneNum;
    private TextView mPhoneNum;

    public interface DialogListener {
        void onClick(View v);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel dismisses here, but the call button has no built-in action and relies on the
            // listener alone.
            case R.id.tv_phone_cancel:
                dismiss();
                break;
        }
        // Runs after the switch for both buttons, so the listener also receives cancel taps, after
        // the dialog is already dismissed.
        if (dialogListener != null) {
            dialogListener.onClick(view);
        }
    }

    public PhoneDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
        mContext = context.getApplicationContext();

    }

    public PhoneDialog(Context context, DialogListener dialogListener, String callPhoneNum) {
        super(context);
        this.dialogListener = dialogListener;
        mContext = context.getApplicationContext();
        this.callPhoneNum = callPhoneNum;
    }

    public PhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context.getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_phone);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mCancel = (TextView) findViewById(R.id.tv_phone_cancel);
        mCall = (TextView) findViewById(R.id.tv_phone);
        mCall.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mPhoneNum = (TextView) findViewById(R.id.tv_phone_num);
        mPhoneNum.setText(callPhoneNum);
    }
}
