/*
 * Opens the main screen from the login screen with an explicit intent; the login screen itself is
 * not finished here.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

/**
 * 从登录页跳转到Main
 */

class LoginToMainClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginToMainClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent1 = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent1);
    }
}
