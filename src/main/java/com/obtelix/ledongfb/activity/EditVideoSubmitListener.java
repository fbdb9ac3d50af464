/*
 * Click handler that opens the public-or-private visibility dialog on the edit screen.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class EditVideoSubmitListener implements View.OnClickListener {
    final EditVideoActivity activity;

    EditVideoSubmitListener(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }

    public void onClick(View view) {
        activity.showPrivacyDialog();
    }
}
