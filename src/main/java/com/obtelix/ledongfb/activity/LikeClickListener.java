/*
 * Gates the like action on login. When "loginState" in the "config" preferences is true, it sets
 * Constans.ISLOGIN and calls like() on the detail activity; otherwise it opens LoginActivity.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

class LikeClickListener implements View.OnClickListener {
    /**
     * VideoDetailCallback registers this listener only when the video's like status is "0". The
     * activity is reached through that callback.
     */
    final VideoDetailCallback detailCallback;

    LikeClickListener(VideoDetailCallback callback) {
        this.detailCallback = callback;
    }

    @Override
    public void onClick(View v) {
        SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(detailCallback.activity);   //缓存登陆信息和session
        if (preferenceUtil.getBoolean("config", "loginState")) {
            Constans.ISLOGIN = true;
            detailCallback.activity.like();
        } else {
            Intent intent = new Intent();
            intent.setClass(detailCallback.activity, LoginActivity.class);
            detailCallback.activity.startActivity(intent);

        }
    }
}
