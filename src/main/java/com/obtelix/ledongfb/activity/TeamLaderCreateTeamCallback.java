/*
 * Handles the reply to a create-team request from TeamLaderCreateActivity, branching on retCode.
 * On "200" it hides the loading view, shows a success toast, opens MainActivity with the extra
 * "tag" set to 400, and closes the form. On "5" it blanks the session values in the "config"
 * preferences, calls ActivityStack.finishAll and opens LoginActivity. Other codes leave the screen
 * as it is. A null body or a transport failure shows a network-failure toast.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.RequestStateResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamLaderCreateTeamCallback implements Callback<RequestStateResponse> {
  final TeamLaderCreateActivity activity;

  TeamLaderCreateTeamCallback(TeamLaderCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<RequestStateResponse> call,
      Response<RequestStateResponse> response) {
    // Without a body there is no retCode, so the method returns early and mLoading keeps its
    // current visibility.
    if (response.body() == null) {
      Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
      return;
    }
    if (response.body().getRetCode().equals("200")) {
      activity.mLoading.setVisibility(View.GONE);
      Toast.makeText(activity, "球队创建成功，快去邀请球员吧！", Toast.LENGTH_SHORT)
          .show();
      Intent intent = new Intent(activity, MainActivity.class);
      intent.putExtra("tag", 400);
      activity.startActivity(intent);
      // The create form is closed only after MainActivity has been launched.
      activity.onBackPressed();
    } else if (response.body().getRetCode().equals("5")) {
      Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
      final SharedPreferenceUtil mSharedPreferenceUtil =
          new SharedPreferenceUtil(activity);
      mSharedPreferenceUtil.putString("config", "sessionToken", "");
      mSharedPreferenceUtil.putBoolean("config", "loginState", false);
      mSharedPreferenceUtil.putString("config", "userId", "");
      mSharedPreferenceUtil.putString("config", "usid", "");
      ActivityStack.finishAll();
      Intent logout = new Intent(activity, LoginActivity.class);
      activity.startActivity(logout);
      activity.onBackPressed();
    }
  }

  @Override
  public void onFailure(Call<RequestStateResponse> call, Throwable t) {
    Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
  }
}
