/*
 * On click, closes the activity's logoDialog and changes nothing else; this listener has no
 * debouncing.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class CancelLogoClickListener implements View.OnClickListener {
    final TeamCreateActivity activity;

    CancelLogoClickListener(TeamCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.logoDialog.dismiss();
    }
}
