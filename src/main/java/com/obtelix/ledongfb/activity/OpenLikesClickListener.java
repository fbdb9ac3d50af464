/*
 * Click handler on the live screen that starts the likes list activity with no extras.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

class OpenLikesClickListener implements View.OnClickListener {
    final LiveActivity activity;

    OpenLikesClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, GetLikesActivity.class);
        activity.startActivity(intent);
    }
}
