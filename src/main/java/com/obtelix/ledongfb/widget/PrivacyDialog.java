/*
 * Shows a full-width dialog with two radio options and a cancel button that dismisses it. The
 * radio buttons have no behaviour of their own. Callers attach handlers through the two setters,
 * which must run after onCreate has looked up the views, that is, after the dialog is shown.
 */
package com.obtelix.ledongfb.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obtelix.ledongfb.R;

public class PrivacyDialog extends Dialog {
    private Context mContext;
    /**
     * Holds whichever listener was set last. Each setter also binds its listener directly to its
     * own button, so both buttons keep their own handlers.
     */
    private View.OnClickListener mListener;
    private RadioButton open;
    private RadioButton privat;
    private TextView mCancel;

    public PrivacyDialog(Context context) {
        super(context);
    }

    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PrivacyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Both options are looked up only here, so the setters below depend on this having run.
        open = (RadioButton) findViewById(R.id.rb_open_privacy);
        privat = (RadioButton) findViewById(R.id.rb_privacy);
        mCancel = (TextView) findViewById(R.id.tv_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Choosing an option does not close the dialog; the listener must call dismiss if it should.
     */
    public void setOpenOnclick(View.OnClickListener onClickListener) {
        mListener = onClickListener;
        open.setOnClickListener(this.mListener);
    }

    public void setPrivatOnclick(View.OnClickListener onClickListener) {
        mListener = onClickListener;
        privat.setOnClickListener(this.mListener);
    }
}
