/*
 * Opens OtherConcernActivity for the profile on screen, passing targetUserId as the userId extra.
 * PersonalPageResponseCallback fills targetUserId, so before that reply the extra carries the
 * field's earlier value.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

class PersonalPageConcernClick implements View.OnClickListener {
    final PersonalPageActivity activity;

    PersonalPageConcernClick(final PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OtherConcernActivity.class);
        intent.putExtra("userId", activity.targetUserId);
        activity.startActivity(intent);
    }
}
