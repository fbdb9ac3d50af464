/*
 * Handles the reply to saving the user's profile. Every path hides the loading view and shows a
 * toast, and the retCode picks the next step: leaving on success, a nickname warning, or a full
 * sign-out when code "5" asks for a new login.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.bean.UserinfoResponse;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserinfoSettingSaveCallback implements Callback<UserinfoResponse> {
    final UserinfoSettingActivity activity;

    UserinfoSettingSaveCallback(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserinfoResponse> call, Response<UserinfoResponse> response) {
        if (response.body() == null) {
            activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // getRetCode() must not be null here, since equals is called on it. "0" leaves the screen,
        // "2" reports a nickname that is already taken, and any other code shows a generic
        // failure.
        if (response.body().getRetCode().equals("0")) {
            activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
            activity.onBackPressed();
        } else if (response.body().getRetCode().equals("2")) {
            activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "该昵称已经存在", Toast.LENGTH_SHORT).show();
        } else if (response.body().getRetCode().equals("5")) {
            activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
            // Code "5" clears the stored session token, both user ids and the login flag in the
            // "config" preferences. This happens before every tracked activity is finished, so
            // LoginActivity starts with no saved session.
            SharedPreferenceUtil mSp = new SharedPreferenceUtil(activity);
            mSp.putString("config", "sessionToken", "");
            mSp.putBoolean("config", "loginState", false);
            mSp.putString("config", "userId", "");
            mSp.putString("config", "usid", "");
            ActivityStack.finishAll();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            // Calling onBackPressed after startActivity also closes this screen, which leaves
            // LoginActivity on top.
            activity.onBackPressed();
        } else {
            activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<UserinfoResponse> call, Throwable t) {
        activity.mLoading.setVisibility(View.GONE);
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
    }
}
