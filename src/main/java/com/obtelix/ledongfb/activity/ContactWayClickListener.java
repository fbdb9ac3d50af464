/*
 * Click handler that dials the contact number of the currently loaded match through PhoneCaller
 * and then closes the dialog; it reads activity.match, which the detail callback fills in.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import com.obtelix.ledongfb.session.PhoneCaller;

class ContactWayClickListener implements View.OnClickListener {
    final GameDetailActivity activity;

    ContactWayClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhoneCaller phoneCaller = new PhoneCaller(activity);
        phoneCaller.callPhone(activity.match.getContactWay());
        activity.dialog.dismiss();
    }
}
