/*
 * Click handler that only dismisses the game detail activity's shared dialog field; it holds
 * nothing but the activity reference.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final GameDetailActivity activity;
    CloseDialogClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
