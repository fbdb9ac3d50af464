/*
 * Handles the server's reply to a username/password login started from LoginActivity. On status
 * 200 it saves the typed credentials and the returned user data under "config", reports the
 * sign-in to PageTracker, opens MainActivity and finishes the login screen. Statuses 4, 2 and 3
 * each show a toast, and a null body shows a service-error toast.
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

/**
 * Retrofit callback tied to one LoginActivity, whose input fields it reads when the reply arrives.
 */
class LoginCallback implements Callback<LoginResponse> {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        // A null body means no parsed payload came back, which the final else reports as a service
        // error.
        if (response.body() != null) {
            if (response.body().getStatus() == 200) {//正常登陆，先记录用户信息
                Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
                //存配置文件
                SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(activity);
                // Username and password are read from the input fields as they stand when the
                // reply arrives, not when the request was sent, and the password goes through
                // Tools.hashPw before it is stored.
                preferenceUtil.putString("config", "loginUser", activity.usernameInput.getText().toString());
                preferenceUtil.putString("config", "loginPw", Tools.hashPw(activity.passwordInput.getText().toString()));
                preferenceUtil.putBoolean("config", "loginState", true);

                //记录用户信息
                preferenceUtil.putString("config", "userId", response.body().getData().getUserData().getUserId());
                preferenceUtil.putString("config", "sessionToken", response.body().getData().getSessionToken());
                preferenceUtil.putString("config", "telphone", response.body().getData().getUserData().getTelphone());
                preferenceUtil.putString("config", "nickName", response.body().getData().getUserData().getUserName());
                preferenceUtil.putString("config", "liveStatus", response.body().getData().getUserData().getLiveStatus());

                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("tag", 200);
                activity.startActivity(intent);
                // userId is read back from the config store that was just written, so this call
                // must stay after the puts above.
                com.analytics.agent.PageTracker.onProfileSignIn(new SharedPreferenceUtil(activity).getString("config", "userId"));
                // Finishing after startActivity takes the login screen off the back stack.
                activity.finish();
            } else if (response.body().getStatus() == 4) {
                // Status 4 means the account is disabled, 2 means no such user and 3 means a wrong
                // password; any other status with a body matches no branch and shows nothing.
                Toast.makeText(activity, "该用户已被禁用，请联系客服", Toast.LENGTH_SHORT).show();
            } else if (response.body().getStatus() == 2) {
                Toast.makeText(activity, "用户不存在", Toast.LENGTH_SHORT).show();
            } else if (response.body().getStatus() == 3) {
                Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show();
            }

        } else {//服务器错误
            Toast.makeText(activity, "服务错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // The toast uses the application context rather than the activity, and stays up longer
        // than the other messages.
        Toast.makeText(activity.getApplicationContext(), "网络连接失败", Toast.LENGTH_LONG).show();
    }
}
