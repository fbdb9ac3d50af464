/*
 * Opens InvolvementActivity from the main screen after closing its shared dialog.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击跳转活动
 */

class MainInvolvementClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainInvolvementClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first keeps the dialog from still showing when the user returns to the main
        // screen.
        activity.dialog.dismiss();
        Intent intent = new  Intent(activity,InvolvementActivity.class);
        activity.startActivity(intent);
    }

}
