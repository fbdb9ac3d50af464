/*
 * Handles the answer to a verification-code request from the SanFang register screen. Status 200
 * shows a success toast and status 1 shows an already-registered toast. Other statuses and a null
 * body show nothing, and a transport failure shows a network-error toast.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.ValidatecodeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SanFangValidateCodeCallback implements Callback<ValidatecodeResponse> {
  final SanFangRegisterActivity activity;

  SanFangValidateCodeCallback(SanFangRegisterActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Call<ValidatecodeResponse> call, Response<ValidatecodeResponse> response) {
    // Retrofit leaves the body null for HTTP error statuses, so such replies end silently here.
    if (response.body() == null) {
      return;
    }
    if (response.body().getStatus() == 200) {
      Toast.makeText(activity, "获取验证码成功", Toast.LENGTH_SHORT).show();
    } else if (response.body().getStatus() == 1) {
      Toast.makeText(activity, "用户已经被注册", Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onFailure(Call<ValidatecodeResponse> call, Throwable t) {
    Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
  }
}
