/*
 * Click handler that reloads player status, closes the dialog, puts an enabled signup button back
 * in place of the pending-audit row, and finally reloads the match detail.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class CancelSignupClickListener implements View.OnClickListener {
    final GameDetailActivity activity;

    CancelSignupClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadPlayerStatus();
        activity.dialog.dismiss();
        activity.mLlCaptainYesPendingAudit.setVisibility(View.GONE);
        activity.mBtnSignup.setVisibility(View.VISIBLE);
        activity.mBtnSignup.setEnabled(true);
        activity.loadDetail();
    }
}
