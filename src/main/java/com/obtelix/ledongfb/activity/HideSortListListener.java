/*
 * Click handler that hides the video category list panel on the edit screen, whichever view was
 * clicked.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class HideSortListListener implements View.OnClickListener {
    final EditVideoActivity activity;

    HideSortListListener(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }

    public void onClick(View view) {
        activity.layoutSort.setVisibility(View.GONE);
    }
}
