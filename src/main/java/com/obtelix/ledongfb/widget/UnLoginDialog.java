/*
 * Confirmation dialog built from the dialog_unlogin layout: its cancel text dismisses it, and the
 * caller supplies the action for the ensure text through setEnsureOnclick.
 */
package com.obtelix.ledongfb.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.obtelix.ledongfb.R;

public class UnLoginDialog extends Dialog {
    private View.OnClickListener mListener;
    private TextView mEnsure;
    protected UnLoginDialog(Context context) {
        super(context);
    }

    protected UnLoginDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public UnLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unlogin);

        // Set after setContentView so the window spans the full width and sizes its height to the
        // content.
        getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        TextView tvCancel=(TextView)findViewById(R.id.tv_cancel);
         mEnsure=(TextView)findViewById(R.id.tv_ensure);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }
    /**
     * Precondition: call only after onCreate has run (for example after show()), because mEnsure
     * is looked up there and is null before.
     */
    public void setEnsureOnclick(View.OnClickListener listener){
        this.mListener=listener;
        mEnsure.setOnClickListener(mListener);
    }
}
