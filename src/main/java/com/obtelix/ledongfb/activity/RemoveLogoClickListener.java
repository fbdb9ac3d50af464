/*
 * Opens TeamLogoActivity expecting a result under request code 33, then dismisses
 * TeamCreateActivity's logo dialog when it is not null, so the dialog closes as the new screen
 * opens.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

class RemoveLogoClickListener implements View.OnClickListener {
    final TeamCreateActivity activity;

    RemoveLogoClickListener(TeamCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, TeamLogoActivity.class);
        this.activity.startActivityForResult(intent, 33);
        if(this.activity.logoDialog != null) {
            this.activity.logoDialog.dismiss();
        }

    }
}
