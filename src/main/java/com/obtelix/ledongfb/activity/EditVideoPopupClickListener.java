/*
 * Click handler that starts saving the edited video details, whichever view was clicked.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class EditVideoPopupClickListener implements View.OnClickListener {
    final EditVideoActivity activity;

    EditVideoPopupClickListener(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }

    public void onClick(View view) {
        activity.saveVideo();
    }
}
