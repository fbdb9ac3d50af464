/*
 * Gates the collect action on login. It reads "loginState" from the "config" preferences; when
 * that is true it sets Constans.ISLOGIN and calls collect() on the detail activity, and otherwise
 * it opens LoginActivity.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

class CollectClickListener2 implements View.OnClickListener {
    /**
     * Holds the detail callback rather than the activity itself, and reaches the activity through
     * that callback's activity field.
     */
    final VideoDetailCallback detailCallback;

    CollectClickListener2(VideoDetailCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    public void onClick(View v) {
        SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(detailCallback.activity);   //缓存登陆信息和session
        if (preferenceUtil.getBoolean("config", "loginState")) {
            Constans.ISLOGIN = true;
            detailCallback.activity.collect();
        } else {
            Intent intent = new Intent();
            intent.setClass(detailCallback.activity, LoginActivity.class);
            detailCallback.activity.startActivity(intent);

        }
    }

}
