/*
 * Handles the server's reply after a QQ sign-in and reaches LoginActivity through the platform
 * listener's qqLoginListener field. On status 200 it stores the login and user data under
 * "config", including the activity's usid, reports a "QQ" sign-in to PageTracker and moves to
 * MainActivity. On status 1 it sends usid and thirdAccountType to CognateActivity under the name
 * "QQ". Any other status, or a null body, shows a service-error toast. The Weibo and WeChat
 * callbacks below repeat this flow and change only the labels.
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
 * Holds the platform listener rather than the activity, so every activity access goes through
 * qqPlatformListener.qqLoginListener.activity.
 */
class QqLoginCallback implements Callback<LoginResponse> {
    final QqPlatformActionListener qqPlatformListener;

    QqLoginCallback(QqPlatformActionListener qqPlatformListener) {
        this.qqPlatformListener = qqPlatformListener;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        // The null check comes first in each condition, so getStatus is never called on a missing
        // body.
        if (response.body() != null && response.body().getStatus() == 200) {//登录成功，跳转首页
            //登录成功
            SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(qqPlatformListener.qqLoginListener.activity);
            // Even on this QQ path, loginUser and loginPw come from the username and password
            // fields, so they hold whatever text those fields contain at that moment.
            preferenceUtil.putString("config", "loginUser", qqPlatformListener.qqLoginListener.activity.usernameInput.getText().toString());
            preferenceUtil.putString("config", "loginPw", Tools.hashPw(qqPlatformListener.qqLoginListener.activity.passwordInput.getText().toString()));
            preferenceUtil.putBoolean("config", "loginState", true);

            //记录用户信息
            preferenceUtil.putString("config", "userId", response.body().getData().getUserData().getUserId());
            preferenceUtil.putString("config", "sessionToken", response.body().getData().getSessionToken());
            preferenceUtil.putString("config", "telphone", response.body().getData().getUserData().getTelphone());
            // usid is copied from the activity's field, while every other stored user value comes
            // from the response.
            preferenceUtil.putString("config", "usid", qqPlatformListener.qqLoginListener.activity.usid);
            preferenceUtil.putString("config", "nickName", response.body().getData().getUserData().getUserName());
            preferenceUtil.putString("config", "liveStatus", response.body().getData().getUserData().getLiveStatus());

            Intent intent1 = new Intent(qqPlatformListener.qqLoginListener.activity, MainActivity.class);
            intent1.putExtra("tag", 200);
            qqPlatformListener.qqLoginListener.activity.startActivity(intent1);

            // The "QQ" argument tags where the sign-in came from, and userId is read back from the
            // config store written just above.
            com.analytics.agent.PageTracker.onProfileSignIn("QQ", new SharedPreferenceUtil(qqPlatformListener.qqLoginListener.activity).getString("config", "userId"));
            qqPlatformListener.qqLoginListener.activity.finish();
        } else if (response.body() != null && response.body().getStatus() == 1) {//未绑定，跳转绑定页面
            // Status 1 stores nothing. thirdAccountType was set to "1" by QqLoginClickListener
            // before authorization, and it travels here together with usid.
            Intent intent = new Intent(qqPlatformListener.qqLoginListener.activity, CognateActivity.class);
            intent.putExtra("usid", qqPlatformListener.qqLoginListener.activity.usid);
            intent.putExtra("thirdAccountType", qqPlatformListener.qqLoginListener.activity.thirdAccountType);
            intent.putExtra("name", "QQ");
            qqPlatformListener.qqLoginListener.activity.startActivity(intent);
            // This branch leaves the login screen through onBackPressed rather than finish after
            // it starts CognateActivity.
            qqPlatformListener.qqLoginListener.activity.onBackPressed();
        } else {
            // Reached for a null body or for any status other than 200 and 1.
            Toast.makeText(qqPlatformListener.qqLoginListener.activity, "服务异常,请稍后重试", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {

    }
}
