package com.obtelix.ledongfb.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obtelix.ledongfb.R;

/**
 * Shows a full-width dialog offering two radio choices and a cancel button that dismisses it.
 * Choosing an option has no effect of its own. Callers bind handlers through the two setters after
 * the dialog is shown, since the radio views are found only in onCreate. A handler that should
 * close the dialog must call dismiss.
 */
public class SortSetDialog extends Dialog {
    private Context mContext;
    /**
     * Keeps only the listener set last; each setter binds its listener straight onto its own
     * button.
     */
    private View.OnClickListener mListener;
    private RadioButton original;
    private RadioButton reprint;
    private TextView mCancel;

    public SortSetDialog(Context context) {
        super(context);
    }

    public SortSetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Protected, so only this package and subclasses can pass cancelability and a cancel listener
     * through a constructor.
     */
    protected SortSetDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sort_set);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        original = (RadioButton) findViewById(R.id.rb_original);
        reprint = (RadioButton) findViewById(R.id.rb_reprint);
        mCancel = (TextView) findViewById(R.id.tv_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOriginalOnclick(View.OnClickListener onClickListener) {
        mListener = onClickListener;
        original.setOnClickListener(this.mListener);
    }

    /**
     * The same listener may be passed to both setters; the clicked View tells the two options
     * apart.
     */
    public void setReprintOnclick(View.OnClickListener onClickListener) {
        mListener = onClickListener;
        reprint.setOnClickListener(this.mListener);
    }
}
