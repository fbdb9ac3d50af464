/*
 * Handles the server's reply after a Weibo sign-in and reaches LoginActivity through
 * sinaPlatformListener.sinaClickListener.activity. On status 200 it writes the login state, user
 * data and usid under "config", reports a "Sina" sign-in to PageTracker, opens MainActivity and
 * finishes the login screen. On status 1 it opens CognateActivity with usid, thirdAccountType and
 * the display name "微博". A null body or any other status shows a service-error toast.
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

class SinaLoginCallback implements Callback<LoginResponse> {
    /**
     * The activity is reached only through this listener's sinaClickListener field.
     */
    final SinaPlatformActionListener sinaPlatformListener;

    SinaLoginCallback(SinaPlatformActionListener sinaPlatformListener) {
        this.sinaPlatformListener = sinaPlatformListener;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

        // Checking the body for null before getStatus keeps both conditions from failing on an
        // empty reply.
        if (response.body() != null && response.body().getStatus() == 200) {//登录成功，跳转首页
            //登录成功
            SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(sinaPlatformListener.sinaClickListener.activity);
            // loginUser and loginPw are taken from the form fields even though this sign-in came
            // from Weibo, and the password is passed through Tools.hashPw first.
            preferenceUtil.putString("config", "loginUser", sinaPlatformListener.sinaClickListener.activity.usernameInput.getText().toString());
            preferenceUtil.putString("config", "loginPw", Tools.hashPw(sinaPlatformListener.sinaClickListener.activity.passwordInput.getText().toString()));
            preferenceUtil.putBoolean("config", "loginState", true);

            //记录用户信息
            preferenceUtil.putString("config", "userId", response.body().getData().getUserData().getUserId());
            // The session token is read from getData() itself, while the other user values come
            // from getUserData().
            preferenceUtil.putString("config", "sessionToken", response.body().getData().getSessionToken());
            preferenceUtil.putString("config", "telphone", response.body().getData().getUserData().getTelphone());
            // usid comes from the activity rather than from the response.
            preferenceUtil.putString("config", "usid", sinaPlatformListener.sinaClickListener.activity.usid);
            preferenceUtil.putString("config", "nickName", response.body().getData().getUserData().getUserName());
            preferenceUtil.putString("config", "liveStatus", response.body().getData().getUserData().getLiveStatus());

            Intent intent1 = new Intent(sinaPlatformListener.sinaClickListener.activity, MainActivity.class);
            intent1.putExtra("tag", 200);
            sinaPlatformListener.sinaClickListener.activity.startActivity(intent1);
            // The "Sina" label marks the sign-in's source, and userId is re-read from the config
            // store, so this call has to follow the puts above.
            com.analytics.agent.PageTracker.onProfileSignIn("Sina", new SharedPreferenceUtil(sinaPlatformListener.sinaClickListener.activity).getString("config", "userId"));
            sinaPlatformListener.sinaClickListener.activity.finish();
        } else if (response.body() != null && response.body().getStatus() == 1) {//未绑定，跳转绑定页面

            // Status 1 writes nothing to the config store. thirdAccountType still holds the "2"
            // set by SinaLoginClickListener, and it is forwarded together with usid.
            Intent intent = new Intent(sinaPlatformListener.sinaClickListener.activity, CognateActivity.class);
            intent.putExtra("usid", sinaPlatformListener.sinaClickListener.activity.usid);
            intent.putExtra("thirdAccountType", sinaPlatformListener.sinaClickListener.activity.thirdAccountType);
            intent.putExtra("name", "微博");
            sinaPlatformListener.sinaClickListener.activity.startActivity(intent);
            // onBackPressed, not finish, is how this branch leaves the login screen.
            sinaPlatformListener.sinaClickListener.activity.onBackPressed();
        } else {
            // Covers a null body and every status other than 200 and 1.
            Toast.makeText(sinaPlatformListener.sinaClickListener.activity, "服务异常,请稍后重试", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {

    }
}
