/*
 * Handles the server's reply to an unfollow request from PersonalPageActivity. Status 200 puts the
 * scoreText label back to +关注 (follow). Status 3 forces a new login. A network failure only shows
 * a long toast.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.CancelAttenResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CancelAttenResponseCallback implements Callback<CancelAttenResponse> {
    final PersonalPageActivity activity;

    CancelAttenResponseCallback(final PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CancelAttenResponse> call, Response<CancelAttenResponse> response) {
        // With a null body, or a status other than 200 or 3, the label is left unchanged.
        if (response.body() == null) {
            return;
        }
        if (response.body().getStatus() == 200) {
            activity.scoreText.setText("+关注");
        } else if (response.body().getStatus() == 3) {
            Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
            SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(activity);
            sharedPreferenceUtil.putString("config", "sessionToken", "");
            sharedPreferenceUtil.putBoolean("config", "loginState", false);
            sharedPreferenceUtil.putString("config", "userId", "");
            sharedPreferenceUtil.putString("config", "usid", "");
            ActivityStack.finishAll();
            Intent i = new Intent(activity, LoginActivity.class);
            activity.startActivity(i);
        }
    }

    @Override
    public void onFailure(Call<CancelAttenResponse> call, Throwable t) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_LONG).show();
    }
}
