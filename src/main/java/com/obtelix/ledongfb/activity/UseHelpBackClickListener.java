/*
 * Click handler that sends the help screen through onBackPressed, the same path the system back
 * key takes.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class UseHelpBackClickListener implements View.OnClickListener{
    final UseHelpActivity activity;

    UseHelpBackClickListener(UseHelpActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
