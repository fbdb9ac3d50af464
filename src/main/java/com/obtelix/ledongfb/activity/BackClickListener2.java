/*
 * Routes a click to VideoDetailActivity.onBackPressed, so the tapped view behaves like the system
 * back key.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final VideoDetailActivity activity;

    BackClickListener2(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
