/*
 * Handles the reply to a video follow request from CollectionActivity, keyed on the numeric status
 * in the body. A status of 200 clears the video adapter and calls loadCollections. A 500 or a
 * missing body shows a server-error toast. A 0 blanks the stored session fields and opens
 * LoginActivity, and a 1 shows a follow-failed toast. Any other status is ignored without
 * feedback.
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

class FollowVideoCallback implements Callback<VideoResponse> {
  final CollectionActivity activity;

  FollowVideoCallback(CollectionActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
    if (response.body() == null) {
      Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
      return;
    }
    if (200 == response.body().getStatus()) {
      activity.videoAdapter.clear();
      activity.loadCollections();

    } else if (500 == response.body().getStatus()) {
      Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();

    } else if (0 == response.body().getStatus()) {
      Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
      SharedPreferenceUtil sharedPrefUtil = new SharedPreferenceUtil(activity);
      sharedPrefUtil.putString("config", "sessionToken", "");
      sharedPrefUtil.putBoolean("config", "loginState",false);
      sharedPrefUtil.putString("config", "userId", "");
      sharedPrefUtil.putString("config", "usid", "");
      ActivityStack.finishAll();
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
    } else if (1 == response.body().getStatus()) {
      Toast.makeText(activity, "关注失败", Toast.LENGTH_SHORT).show();

    }
  }

  /**
   * A transport or parsing failure shows only a network-error toast.
   */
  @Override public void onFailure(Call<VideoResponse> call, Throwable throwable) {
    Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
  }
}
