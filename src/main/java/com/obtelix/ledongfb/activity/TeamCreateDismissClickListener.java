package com.obtelix.ledongfb.activity;

import android.view.View;

/**
 * Closes the exit dialog and keeps the user on the form.
 */
class TeamCreateDismissClickListener implements View.OnClickListener {
    final TeamCreateActivity activity;

    TeamCreateDismissClickListener(TeamCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
    }
}
