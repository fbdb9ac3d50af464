/*
 * Applies the outcome of a favourite request to the game detail screen, hiding the mLoading
 * indicator in each listed branch. On success, mIvCollect switches to the favourited icon and is
 * disabled. An expired session wipes the saved token and user identifiers in the "config"
 * preferences, finishes every tracked activity and opens the login screen.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.bean.RequestStateResponse;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of a favourite request. Codes: "200" success, "500" server error, "0" session expired,
 * "1" failure. A null body is treated as a failure.
 */
class GameDetailCollectCallback implements Callback<RequestStateResponse> {

    final GameDetailActivity activity;

    GameDetailCollectCallback(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RequestStateResponse> call, Response<RequestStateResponse> response) {
        if (response.body() == null) {
            activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("200".equals(response.body().getRetCode())) {
            activity.mLoading.setVisibility(View.GONE);
            Drawable collect = activity.getResources().getDrawable(R.mipmap.icon_favor);
            activity.mIvCollect.setImageDrawable(collect);
            // Disabling the image view after the icon swap stops another tap on it from sending a
            // second favourite request from this screen.
            activity.mIvCollect.setEnabled(false);
            Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
        } else if ("500".equals(response.body().getRetCode())) {
            activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
        } else if (response.body().getRetCode().equals("0")) {
            activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
            SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(activity);
            preferenceUtil.putString("config", "sessionToken", "");
            preferenceUtil.putBoolean("config", "loginState", false);
            preferenceUtil.putString("config", "userId", "");
            preferenceUtil.putString("config", "usid", "");
            // This branch does not call finish() on the activity itself; closing screens is left
            // to ActivityStack.finishAll.
            ActivityStack.finishAll();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else if (response.body().getRetCode().equals("1")) {
            activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<RequestStateResponse> call, Throwable t) {
        // Transport errors hide the loading indicator and leave mIvCollect enabled, so another tap
        // can repeat the request.
        activity.mLoading.setVisibility(View.GONE);
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
    }
}
