package com.obtelix.ledongfb.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Dialog that shows a layout the caller has inflated and wired; its content is set at once, so the
 * window can be adjusted before show().
 */
public class CustomSettingDialog extends Dialog {

    public CustomSettingDialog(Context context, int themeResId, View layout) {
        super(context, themeResId);
        // The layout must have no parent yet, or setContentView throws.
        setContentView(layout);
    }
}
