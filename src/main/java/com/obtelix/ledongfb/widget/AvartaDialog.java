/*
 * Dialog offering gallery, camera and cancel choices from the dialog_avatar layout, sized to the
 * full screen width and the height of its content. Cancel always dismisses. The gallery and camera
 * actions come from listeners the caller supplies, and these can only be attached once onCreate
 * has looked up the views, that is after the dialog has been shown.
 */
package com.obtelix.ledongfb.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.obtelix.ledongfb.R;

public class AvartaDialog
        extends Dialog {
    private TextView mCamera;
    private TextView mCancel;
    private Context mContext;
    private TextView mGallery;
    private View.OnClickListener mListener;

    protected AvartaDialog(Context context) {
        super(context);
    }

    protected AvartaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context.getApplicationContext();
    }

    public AvartaDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context.getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_avatar);
        // -1 and -2 are the LayoutParams values for match-parent width and wrap-content height.
        getWindow().setLayout(-1, -2);
        this.mGallery = ((TextView) findViewById(R.id.tv_gallery));
        this.mCamera = ((TextView) findViewById(R.id.tv_camera));
        this.mCancel = ((TextView) findViewById(R.id.tv_cancel));
        this.mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AvartaDialog.this.dismiss();
            }
        });
    }

    /**
     * mCamera is null until onCreate runs, so calling this before show() throws a
     * NullPointerException. mListener keeps only the most recently set listener of either kind.
     */
    public void setCameraOnclick(View.OnClickListener listener) {
        this.mListener = listener;
        this.mCamera.setOnClickListener(this.mListener);
    }

    /**
     * Same ordering rule as setCameraOnclick: mGallery exists only after onCreate.
     */
    public void setGalleryOnclick(View.OnClickListener listener) {
        this.mListener = listener;
        this.mGallery.setOnClickListener(this.mListener);
    }
}
