/*
 * Starts OtherFansActivity with the profile's targetUserId under the same userId extra key that
 * PersonalPageConcernClick uses for the follow list.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击进入该用户粉丝页面
 */

class PersonalPageFansClick implements View.OnClickListener {
    final PersonalPageActivity activity;

    PersonalPageFansClick(final PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OtherFansActivity.class);
        intent.putExtra("userId", activity.targetUserId);
        activity.startActivity(intent);
    }
}
