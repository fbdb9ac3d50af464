/*
 * Click handler that closes the detail screen's dialog and then starts the team creation activity
 * with no extras.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

class CreateTeamClickListener implements View.OnClickListener {
    final GameDetailActivity activity;

    CreateTeamClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        Intent intent = new Intent(activity, TeamCreateActivity.class);
        activity.startActivity(intent);
    }
}
