/*
 * Handles the server reply to a like request on the video detail screen. On success it turns the
 * like icon on, disables further likes and raises the shown count by one. Other retCodes show a
 * toast, and code "1" also clears the stored login and sends the user to LoginActivity.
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

class LikeCallback implements Callback<RequestStateResponse> {
    final VideoDetailActivity activity;

    LikeCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }
    /**
     * 视频点赞成功回调
     */
    @Override
    public void onResponse(Call<RequestStateResponse> call, Response<RequestStateResponse> response) {
        // With no body there is no retCode to check, so the failure toast is shown and the handler
        // returns.
        if (response.body() == null) {
            Toast.makeText(activity, "点赞失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("200".equals(response.body().getRetCode())) {
            activity.likeImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.video_like_on));
            activity.likeImage.setEnabled(false);
            // The new count comes from the text view rather than the server, so a shown "12"
            // becomes "13". The text must parse as an integer.
            int username2 = Integer.valueOf(activity.likeCountText.getText().toString()).intValue() + 1;
            activity.likeCountText.setText(username2 + "");
        } else if ("500".equals(response.body().getRetCode())) {
            Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
        } else if (response.body().getRetCode().equals("1")) {
            Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
            // Clears the session token, the login flag and both user ids in the "config"
            // preferences before the activity stack is finished.
            SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(activity);
            preferenceUtil.putString("config", "sessionToken", "");
            preferenceUtil.putBoolean("config", "loginState", false);
            preferenceUtil.putString("config", "userId", "");
            preferenceUtil.putString("config", "usid", "");
            ActivityStack.finishAll();
            Intent i = new Intent(activity, LoginActivity.class);
            activity.startActivity(i);
            activity.onBackPressed();
        } else if (response.body().getRetCode().equals("3")) {
            Toast.makeText(activity, "点赞失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<RequestStateResponse> call, Throwable throwable) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
    }
}
