/*
 * Handles the current-user reply on the create-live screen according to its status code. Status
 * 200 fills the avatar and nickname, and 500 shows a toast. Status 0 treats the session as expired
 * and sends the user back to login. Other statuses do nothing.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.CurrentUserinfoResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserInfoCallback implements Callback<CurrentUserinfoResponse> {
    final CreateLiveActivity activity;

    UserInfoCallback(CreateLiveActivity createLiveActivity) {
        activity = createLiveActivity;
    }

    public void onResponse(Call<CurrentUserinfoResponse> call, Response<CurrentUserinfoResponse> response) {
        if (response.body() != null) {
            CurrentUserinfoResponse.DataBean data;
            if ((response.body()).getStatus() == 200) {
                data = (response.body()).getData();
                // The nickname is set only when a head icon exists; with no icon, both avatar and
                // name keep their current content.
                if (!(data == null || data.getHeadIcon() == null)) {
                    Glide.with(activity).load(data.getHeadIcon()).placeholder(R.drawable.placeholder_avatar).centerCrop().bitmapTransform(new CropCircleTransformation(activity)).into(activity.mIvIcon);
                    // An empty user name falls back to showing the user id in the nickname view.
                    if (data.getUserName().equals("")) {
                        StringBuilder sb = new StringBuilder(data.getUserId());
                        activity.mTvNickname.setText(sb.toString());
                        return;
                    }
                    activity.mTvNickname.setText(data.getUserName());
                }
            } else if ((response.body()).getStatus() == 0) {
                Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
                SharedPreferenceUtil sf = new SharedPreferenceUtil(activity);
                // Because the stored session values are blanked before finishAll runs and the
                // login screen starts, the stored state already reads as logged out when login
                // opens.
                sf.putString("config", "sessionToken", "");
                sf.putBoolean("config", "loginState", false);
                sf.putString("config", "userId", "");
                sf.putString("config", "usid", "");
                ActivityStack.finishAll();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else if ((response.body()).getStatus() == 500) {
                Toast.makeText(activity, "服务异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            // An exception thrown while showing a toast here is printed rather than passed on out
            // of the callback.
            try {
                Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onFailure(Call<CurrentUserinfoResponse> call, Throwable throwable) {
        try {
            Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
