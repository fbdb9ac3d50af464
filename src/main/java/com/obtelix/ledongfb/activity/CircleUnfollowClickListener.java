/*
 * Mirror of CircleFollowClickListener. When the stored "loginState" flag is set, it marks
 * Constans.ISLOGIN, reloads index data, sets the score text and hands the view back to the follow
 * listener. Otherwise it opens LoginActivity.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

class CircleUnfollowClickListener implements View.OnClickListener {
  final PersonalPageResponseCallback owner;

  CircleUnfollowClickListener(PersonalPageResponseCallback owner) {
    this.owner = owner;
  }

  @Override public void onClick(View view) {
    if (new SharedPreferenceUtil(owner.activity).getBoolean("config", "loginState")){
      Constans.ISLOGIN=true;
      owner.activity.loadIndexInfo();
      owner.activity.scoreText.setText("已关注");
      // Handing the view back means that logged-in clicks alternate between loadIndexInfo and
      // loadListInfo.
      view.setOnClickListener(new CircleFollowClickListener(owner));


    }else{
      Intent intent = new Intent();
      intent.setClass(owner.activity,LoginActivity.class);
      owner.activity.startActivity(intent);
    }

  }
}
