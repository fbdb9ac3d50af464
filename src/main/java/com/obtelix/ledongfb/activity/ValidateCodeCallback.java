/*
 * Handles the reply to a verification-code request from CognateActivity. A status of 200 shows a
 * success toast, and a status of 1 calls showNotRegisteredDialog and then shows settingDialog.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.ValidatecodeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ValidateCodeCallback implements Callback<ValidatecodeResponse> {
  final CognateActivity activity;

  ValidateCodeCallback(CognateActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Call<ValidatecodeResponse> call,Response<ValidatecodeResponse> response) {
    // A missing body and any status other than 200 or 1 are ignored with no feedback to the user.
    if (response.body() == null) {
      return;
    }
    if (200 ==response.body().getStatus()) {
      Toast.makeText(activity, "获取验证码成功", Toast.LENGTH_SHORT).show();
    } else if (1 ==response.body().getStatus()) {
      activity.showNotRegisteredDialog();
      activity.settingDialog.show();
    }
  }

  @Override public void onFailure(Call<ValidatecodeResponse> call, Throwable throwable) {
    Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
  }
}
