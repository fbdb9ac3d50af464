/*
 * Click handler for the back control on the likes screen, delegating to the activity's
 * onBackPressed.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class GetLikesBackClickListener implements View.OnClickListener {
    final GetLikesActivity activity;

    GetLikesBackClickListener(GetLikesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
