/*
 * Handles the logout request's reply. Status 200 and status 5 both wipe the stored session, finish
 * every activity in ActivityStack and open LoginActivity. Status 5 also shows a "please log in
 * again" toast. Any other status, or an empty body, leaves everything as it was. A network failure
 * only shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.UnLoginResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UnLoginCallback implements Callback<UnLoginResponse> {

    final UserinfoSettingActivity activity;

    UnLoginCallback(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UnLoginResponse> call, Response<UnLoginResponse> response) {
        // With no parsed body there is no status to act on, so the reply is ignored.
        if (response.body() == null) {
            return;
        }
        // A successful logout clears the token, login flag, userId and usid under "config" through
        // the activity's own preference helper.
        if (response.body().getStatus() == 200) {
            activity.sharedPreferenceUtil.putString("config", "sessionToken", "");
            activity.sharedPreferenceUtil.putBoolean("config", "loginState", false);
            activity.sharedPreferenceUtil.putString("config", "userId", "");
            activity.sharedPreferenceUtil.putString("config", "usid", "");
            // All stacked activities are finished before LoginActivity starts, so back navigation
            // cannot return to a logged-in screen.
            ActivityStack.finishAll();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.onBackPressed();
        } else if (response.body().getStatus() == 5) {
            Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
            SharedPreferenceUtil util = new SharedPreferenceUtil(activity);
            util.putString("config", "sessionToken", "");
            util.putBoolean("config", "loginState", false);
            util.putString("config", "userId", "");
            util.putString("config", "usid", "");
            ActivityStack.finishAll();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.onBackPressed();
        }
    }

    @Override
    public void onFailure(Call<UnLoginResponse> call, Throwable throwable) {
        Toast.makeText(activity.getApplicationContext(), "网络请求失败", Toast.LENGTH_LONG).show();
    }

}
