/*
 * Click handler that closes the dialog held in the more activity's dialog field, so that dialog
 * must already be built.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MoreActivity activity;

    DismissClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
