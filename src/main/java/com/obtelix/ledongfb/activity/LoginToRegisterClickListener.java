/*
 * Opens the registration screen from the login screen; the intent is built on the application
 * context but launched through the activity, which needs no new-task flag.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

/**
 * 登录跳转到注册
 */

class LoginToRegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginToRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), RegisterActivity.class);
        activity.startActivity(intent);
    }
}
