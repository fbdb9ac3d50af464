/*
 * Closes the dialog held in MainActivity's dialog field when the attached view is clicked.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

/**
 * 点击关闭弹窗
 */

class MainDismissClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.dialog.dismiss();
    }

}
