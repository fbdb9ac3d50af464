/*
 * After each global layout pass, hides BallTeamFragment's selector view when the fragment's
 * isSelectorHidden flag is set. It never makes the selector visible again.
 */
package com.obtelix.ledongfb.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

class TeamGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BallTeamFragment fragment;

    TeamGlobalLayoutListener(BallTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.isSelectorHidden) {
            fragment.mRlSelector.setVisibility(View.GONE);
        }
    }
}
