/*
 * Closes exitDialog first and then calls the activity's onBackPressed, so the dialog is gone
 * before the activity leaves.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class ExitConfirmClickListener implements View.OnClickListener {
    final TeamCreateActivity activity;

    ExitConfirmClickListener(TeamCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
        this.activity.onBackPressed();
    }
}
