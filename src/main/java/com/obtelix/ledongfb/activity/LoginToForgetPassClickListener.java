/*
 * Opens the forgot-password screen from the login screen.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

/**
 * 登录跳转到忘记密码
 */

class LoginToForgetPassClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginToForgetPassClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The application context only names the package for this explicit intent; the launch goes
        // through the activity, so no new-task flag is needed.
        Intent intent2 = new Intent(activity.getApplicationContext(), ForgetPassActivity.class);
        activity.startActivity(intent2);
    }
}
