/*
 * Handles the raw reply to an avatar upload for TeamLaderCreateActivity. The body is read as text,
 * and a URL cut out of it is stored in activity.inviteCode. Any exception while reading or
 * cutting, including a null body, shows a failure toast instead. A transport failure shows a
 * network-error toast.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamLaderCreateAvatarUploadCallback implements Callback<okhttp3.ResponseBody> {
  final TeamLaderCreateActivity activity;

  TeamLaderCreateAvatarUploadCallback(TeamLaderCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<okhttp3.ResponseBody> call,
      Response<okhttp3.ResponseBody> response) {
    try {
      // OkHttp's string() consumes the body, so it can be read only once.
      String rst = response.body().string();
      // The URL runs from the first "h" up to the last backslash of the raw body.
      int start = rst.indexOf("h");
      int end = rst.lastIndexOf("\\");
      // If there is no "h" (index -1), or the backslash comes before the "h", substring throws and
      // the catch reports failure.
      activity.inviteCode = rst.substring(start, end);
      Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
    Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
  }
}
