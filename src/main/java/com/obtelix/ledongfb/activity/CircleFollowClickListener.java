/*
 * Handles a click on the follow control of a personal page. When the stored "loginState" flag is
 * set, it marks Constans.ISLOGIN, reloads list data, sets the score text and hands the view to
 * CircleUnfollowClickListener. Otherwise it opens LoginActivity.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

class CircleFollowClickListener implements View.OnClickListener {
  final PersonalPageResponseCallback owner;

  CircleFollowClickListener(PersonalPageResponseCallback owner) {
    this.owner = owner;
  }

  @Override public void onClick(View view) {
    if (new SharedPreferenceUtil(owner.activity).getBoolean("config", "loginState")){
      Constans.ISLOGIN=true;
      owner.activity.loadListInfo();
      owner.activity.scoreText.setText("+关注");
      // After this swap, each logged-in click runs the other class's branch. A logged-out click
      // leaves the listener in place, so the same branch runs again after login.
      view.setOnClickListener(new CircleUnfollowClickListener(owner));

    }else{
      Intent intent = new Intent();
      intent.setClass(owner.activity,LoginActivity.class);
      owner.activity.startActivity(intent);
    }

  }
}
