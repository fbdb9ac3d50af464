/*
 * Handles a follow-status change made from the video list, such as unfollowing. A success reloads
 * the list from an emptied adapter. Status 500 reports a server error. Status 0 wipes the stored
 * session and opens LoginActivity. Any other status, or an empty body, shows "关注失败" (follow
 * failed).
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.VideoResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoFollowStatusCallback implements Callback<VideoResponse> {

    final VideoActivity activity;

    VideoFollowStatusCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
        if (response.body() == null) {
            Toast.makeText(activity, "关注失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Clearing the adapter before loadVideoList keeps the reloaded items from stacking on top
        // of the current ones.
        if (200 == response.body().getStatus()) {
            activity.videoAdapter.clearVideos();
            activity.loadVideoList();
        } else if (500 == response.body().getStatus()) {
            Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
        } else if (response.body().getStatus() == 0) {
            Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
            SharedPreferenceUtil util = new SharedPreferenceUtil(activity);
            util.putString("config", "sessionToken", "");
            util.putBoolean("config", "loginState", false);
            util.putString("config", "userId", "");
            util.putString("config", "usid", "");
            ActivityStack.finishAll();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "关注失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<VideoResponse> call, Throwable throwable) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
    }
}
