/*
 * Handles the server's reply to a team update started from TeamCreateActivity, hiding that
 * activity's loading view and showing a toast for each outcome. A retCode of "200" opens
 * TeamDetailActivity for the activity's teamId and then leaves the edit screen. Codes "1", "2",
 * "3" and "500" only report the reason. Code "5" empties the stored session values, calls
 * ActivityStack.finishAll and opens LoginActivity, while a transport failure ends in onFailure
 * with a network toast.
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

/**
 * 修改球队结果回调
 */
class TeamUpdateCallback implements Callback<RequestStateResponse> {

    /**
     * Source of the loading view and the team id, and the context for every toast and intent.
     */
    final TeamCreateActivity activity;

    TeamUpdateCallback(TeamCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RequestStateResponse> call, Response<RequestStateResponse> response) {
        // Retrofit gives a null body for an unsuccessful HTTP status or an empty reply, so this is
        // reported as a server error before any retCode is read.
        if (response.body() == null) {
            this.activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // Codes are compared as strings. A code matched by none of the branches below changes
        // nothing on screen, and the loading view stays as it is.
        if ("200".equals(response.body().getRetCode())) {
            this.activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
            //修改成功后跳至球队详情
            Intent intent = new Intent(activity, TeamDetailActivity.class);
            // The id comes from the edit screen, so the detail screen shows the team that was just
            // changed.
            intent.putExtra("teamId", this.activity.teamId);
            // With CLEAR_TOP, if a TeamDetailActivity is already in the task, the activities above
            // it are closed and it is brought forward instead of a second copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            // Runs after the detail screen is started, so the edit screen closes behind it.
            activity.onBackPressed();
        } else if ("1".equals(response.body().getRetCode())) {
            this.activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
        } else if ("2".equals(response.body().getRetCode())) {
            this.activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "球队全称已存在", Toast.LENGTH_SHORT).show();
        } else if ("3".equals(response.body().getRetCode())) {
            this.activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "球队简称已存在", Toast.LENGTH_SHORT).show();
        } else if ("500".equals(response.body().getRetCode())) {
            this.activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
        } else if ((response.body()).getRetCode().equals("5")) {
            Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
            // These keys under "config" are given empty or false values, so later reads see a
            // logged-out user. The same store supplies sessionToken to the video screens.
            SharedPreferenceUtil infos = new SharedPreferenceUtil(activity);
            infos.putString("config", "sessionToken", "");
            infos.putBoolean("config", "loginState", false);
            infos.putString("config", "userId", "");
            infos.putString("config", "usid", "");
            // Called before LoginActivity is started, so the login screen is not among the
            // activities this call closes.
            ActivityStack.finishAll();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.onBackPressed();
        }

    }

    @Override
    public void onFailure(Call<RequestStateResponse> call, Throwable t) {
        // Hiding the loading view lets the user try the update again.
        this.activity.mLoading.setVisibility(View.GONE);
        Toast.makeText(activity, "网络访问失败", Toast.LENGTH_SHORT).show();
    }
}
