/*
 * Click handler that only dismisses the game detail activity's shared dialog field; it keeps no
 * state besides that activity reference.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final GameDetailActivity activity;

    CancelDialogClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
