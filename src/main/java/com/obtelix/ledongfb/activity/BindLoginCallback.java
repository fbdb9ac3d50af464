/*
 * Handles the Retrofit reply to CognateActivity's bind request. On status 200 it saves the login
 * details under the "config" preferences, opens MainActivity with tag 300 and finishes the
 * activity. Other known statuses only show feedback, and a failed network call shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.LoginResponse;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;
import com.obtelix.ledongfb.widget.Tools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BindLoginCallback implements Callback<LoginResponse> {
  final CognateActivity activity;

  BindLoginCallback(CognateActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

    // A reply without a parsed body, as Retrofit gives for non-2xx HTTP codes, ends here with no
    // feedback to the user.
    if (response.body() == null) {
      return;
    }
    if (200 == response.body().getStatus()) {
      Toast.makeText(activity, "关联成功", Toast.LENGTH_SHORT).show();
      SharedPreferenceUtil sharedPrefUtil = new SharedPreferenceUtil(activity);
      // Phone and password are read from the fields at reply time, so any edit made while the
      // request was in flight is what gets stored.
      sharedPrefUtil.putString("config", "loginUser",activity.mEtPhone.getText().toString());
      sharedPrefUtil.putString("config", "loginPw", Tools.hashPw(activity.mEtPass.getText().toString()));
      sharedPrefUtil.putBoolean("config", "loginState",true);
      sharedPrefUtil.putString("config","userId",response.body().getData().getUserData().getUserId());
      sharedPrefUtil.putString("config","sessionToken",response.body().getData().getSessionToken());
      sharedPrefUtil.putString("config","telphone",response.body().getData().getUserData().getTelphone());

      Intent intent = new Intent(activity,MainActivity.class);
      intent.putExtra("tag",300);
      activity.startActivity(intent);
      activity.finish();
    } else if (2 == response.body().getStatus()) {
      Toast.makeText(activity, "验证码过期", Toast.LENGTH_LONG).show();
    } else if (3 == response.body().getStatus()) {
      Toast.makeText(activity, "验证码输入错误", Toast.LENGTH_LONG).show();
    } else if (4 == response.body().getStatus()) {
      activity.mTvYesBind.setVisibility(View.VISIBLE);
      // If the launching intent has no "name" extra, string concatenation inserts the text "null".
      activity.mTvYesBind.setText("此" + "星跃账号" + "已绑定其它" +activity.getIntent().getStringExtra("name")+"账号");
    }
  }

  @Override public void onFailure(Call<LoginResponse> call, Throwable throwable) {
    // Runs when no HTTP reply arrived at all.
    Toast.makeText(activity, "网络连接失败", Toast.LENGTH_LONG).show();
  }
}
