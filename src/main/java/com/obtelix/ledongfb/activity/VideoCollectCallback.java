/*
 * Handles the reply to a collect (favourite) request from the video detail screen. Return code
 * "200" marks the video as collected. "500" and "1" only show toasts. "0" wipes the stored session
 * and opens LoginActivity. An empty body is ignored, and a network failure shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.RequestStateResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoCollectCallback implements Callback<RequestStateResponse> {

    final VideoDetailActivity activity;

    VideoCollectCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RequestStateResponse> call, Response<RequestStateResponse> response) {
        // With no body there is no code to check, so nothing happens.
        if (response.body() == null) {
            return;
        }
        // Calling equals on the constant side means a null return code simply fails the "200" and
        // "500" checks.
        if ("200".equals(response.body().getRetCode())) {
            // After a success the icon switches to the collected drawable and the button is
            // disabled, so the same video cannot be collected twice from this screen.
            activity.collectImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.video_collect_on));
            activity.collectImage.setEnabled(false);
            Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
        } else if ("500".equals(response.body().getRetCode())) {
            Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
        } else if (response.body().getRetCode().equals("0")) {
            Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
            SharedPreferenceUtil util = new SharedPreferenceUtil(activity);
            util.putString("config", "sessionToken", "");
            util.putBoolean("config", "loginState", false);
            util.putString("config", "userId", "");
            util.putString("config", "usid", "");
            ActivityStack.finishAll();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else if (response.body().getRetCode().equals("1")) {
            Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<RequestStateResponse> call, Throwable throwable) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
    }

}
