/*
 * Handler for the signup button that GameDetailCallback attaches; it reaches the activity through
 * that callback. When the stored loginState flag is true, it sets the global login flag and then
 * either opens SignJoinActivity for a user whose isPlayer is true or shows the create-team dialog.
 * When the flag is false, it clears the global flag and starts the login activity.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

class SignupClickListener implements View.OnClickListener {
    final GameDetailCallback detailCallback;

    SignupClickListener(GameDetailCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    public void onClick(View v) {
        SharedPreferenceUtil sp = new SharedPreferenceUtil(detailCallback.activity);
        if (sp.getBoolean("config", "loginState")) {
            Constans.ISLOGIN = true;
            //判断当前状态是否是队员，是即报名  ;  不是，即创建球队
            if (detailCallback.activity.isPlayer) {
                Intent intent = new Intent();
                intent.setClass(detailCallback.activity, SignJoinActivity.class);
                // The extras carry the activity's userId, the match type and main id of the loaded
                // match, and countB and countA as wnPlayerCount and upPlayerCount.
                intent.putExtra("userId", detailCallback.activity.userId);
                intent.putExtra("matchType", detailCallback.activity.match.getMatchType());
                intent.putExtra("matchMainId", detailCallback.activity.match.getMatchMainId());
                intent.putExtra("wnPlayerCount", detailCallback.activity.countB);
                intent.putExtra("upPlayerCount", detailCallback.activity.countA);
                detailCallback.activity.startActivity(intent);
            } else {
                // A non-player is not sent to the join screen; the activity's dialog is shown
                // instead, after showCreateTeamDialog has run.
                detailCallback.activity.showCreateTeamDialog();
                detailCallback.activity.dialog.show();
            }
        } else {
            Constans.ISLOGIN = false;
            Intent intent = new Intent();
            intent.setClass(detailCallback.activity, LoginActivity.class);
            detailCallback.activity.startActivity(intent);
        }
    }
}
