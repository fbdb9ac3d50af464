/*
 * On click, closes the activity's exitDialog and does nothing more, so the screen stays open.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class ExitCancelClickListener implements View.OnClickListener {
    final TeamCreateActivity activity;

    ExitCancelClickListener(TeamCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
    }
}
