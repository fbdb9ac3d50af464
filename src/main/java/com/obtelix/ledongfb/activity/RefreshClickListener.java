/*
 * Routes a click to VideoDetailActivity.refresh, so any view this listener is attached to can
 * trigger a reload.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    RefreshClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refresh();
    }
}
