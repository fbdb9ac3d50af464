/*
 * Handles the reply to a login request made from the registration screen. A body with status 200
 * stores the phone, the Tools.hashPw form of the password, a login flag, the user id, the session
 * token and the phone under "config", then opens MainActivity and closes the screen; a failed call
 * only shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.LoginResponse;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;
import com.obtelix.ledongfb.widget.Tools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegisterLoginCallback implements Callback<LoginResponse> {
  final RegisterActivity activity;

  RegisterLoginCallback(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
    // A null body or any other status does nothing, so the user stays on this screen.
    if (response.body() != null && response.body().getStatus() == 200) {
      Toast.makeText(activity, "已进入登录状态", Toast.LENGTH_SHORT).show();
      SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(activity);
      // The phone and password are read from the fields when the reply arrives, not when the
      // request was sent.
      sharedPreferenceUtil.putString("config", "loginUser", activity.mRegisterPhoneEt.getText().toString());
      sharedPreferenceUtil.putString("config", "loginPw", Tools.hashPw(activity.mRegisterPassEt.getText().toString()));
      sharedPreferenceUtil.putBoolean("config", "loginState", true);
      // getData and getUserData are not checked for null; if either were missing, this would throw
      // with earlier values already stored.
      sharedPreferenceUtil.putString("config", "userId", response.body().getData().getUserData().getUserId());
      sharedPreferenceUtil.putString("config", "sessionToken", response.body().getData().getSessionToken());
      sharedPreferenceUtil.putString("config", "telphone", response.body().getData().getUserData().getTelphone());
      Intent i = new Intent(activity, MainActivity.class);
      activity.startActivity(i);
      // Reads back the userId just written rather than taking it from the response.
      com.analytics.agent.PageTracker.onProfileSignIn(new SharedPreferenceUtil(activity).getString("config", "userId"));
      // Finishing after starting MainActivity keeps Back from returning here.
      activity.finish();
    }
  }

  @Override public void onFailure(Call<LoginResponse> call, Throwable t) {
    Toast.makeText(activity.getApplicationContext(), "网络连接失败",
        Toast.LENGTH_LONG).show();
  }
}
