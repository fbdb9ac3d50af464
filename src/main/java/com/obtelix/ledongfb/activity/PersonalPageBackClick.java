/*
 * Forwards a click to PersonalPageActivity.onBackPressed, so the view acts like the system back
 * key.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class PersonalPageBackClick implements View.OnClickListener {
    final PersonalPageActivity activity;

    PersonalPageBackClick(final PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
