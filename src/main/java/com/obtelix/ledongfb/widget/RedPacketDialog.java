/*
 * Shows a full-width dialog with a close icon, a recharge button, and money and phone text views.
 * onCreate only looks up these four views. Close and recharge taps do nothing until the caller
 * attaches listeners through the two setters, which need onCreate to have run first. No built-in
 * handler dismisses the dialog, so a close listener has to call dismiss itself.
 */
package com.obtelix.ledongfb.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtelix.ledongfb.R;

public class RedPacketDialog extends Dialog {

    private ImageView iv_red_close;
    private TextView tv_red_money;
    private TextView tv_red_phone;
    private TextView tv_red_recharge;
    /**
     * Overwritten by each setter, so it holds only the most recent listener; the buttons keep
     * their own.
     */
    private View.OnClickListener mListener;
    private Context mContext;

    /**
     * Protected and the only constructor that leaves mContext unset.
     */
    protected RedPacketDialog(Context context) {
        super(context);
    }

    protected RedPacketDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context.getApplicationContext();
    }

    /**
     * The only public constructor, so code outside this package that is not a subclass must supply
     * a theme.
     */
    public RedPacketDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context.getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_packet);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        iv_red_close = (ImageView) findViewById(R.id.iv_red_close);
        tv_red_money = (TextView) findViewById(R.id.tv_red_money);
        tv_red_phone = (TextView) findViewById(R.id.tv_red_phone);
        tv_red_recharge = (TextView) findViewById(R.id.tv_red_recharge);
    }

    /**
     * iv_red_close is null before onCreate, so call this only after the dialog is shown.
     */
    public void setCloseOnclick(View.OnClickListener onClickListener) {
        mListener = onClickListener;
        iv_red_close.setOnClickListener(this.mListener);
    }

    public void setRechargeOnclick(View.OnClickListener onClickListener) {
        mListener = onClickListener;
        tv_red_recharge.setOnClickListener(this.mListener);
    }
}
