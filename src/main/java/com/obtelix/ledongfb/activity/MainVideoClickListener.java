/*
 * Closes the main screen's shared dialog, then opens VideoActivity.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击跳转视频
 */

class MainVideoClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainVideoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Without this dismiss the dialog would still be up on returning to the main screen.
        activity.dialog.dismiss();

        Intent intent = new Intent(activity, VideoActivity.class);
        activity.startActivity(intent);
    }

}
