/*
 * Starts the login screen's login, handing it the local IP returned by LoginActivity.getLocalIp().
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

/**
 * 点击登录
 */

class LoginButtonClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.login(LoginActivity.getLocalIp());

    }

}
