/*
 * Click handler for the collect icon that reaches the activity through the detail callback. When
 * the stored config flag loginState is true, it sets the global login flag and asks the activity
 * to load collect status. Otherwise it starts the login activity.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

class CollectClickListener implements View.OnClickListener {
    final GameDetailCallback detailCallback;

    CollectClickListener(GameDetailCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    public void onClick(View v) {
        SharedPreferenceUtil sp = new SharedPreferenceUtil(detailCallback.activity);
        if (sp.getBoolean("config", "loginState")) {
            Constans.ISLOGIN = true;
            detailCallback.activity.loadCollectStatus();
        } else {
            Intent intent = new Intent();
            intent.setClass(detailCallback.activity, LoginActivity.class);
            detailCallback.activity.startActivity(intent);
        }
    }
}
