/*
 * Reports the result of asking the server for a verification code; status 200 shows a success
 * toast, and any other status or a null body shows nothing.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.ValidatecodeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ForgetPassValidateCodeCallback implements Callback<ValidatecodeResponse> {

    final ForgetPassActivity activity;

    ForgetPassValidateCodeCallback(ForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ValidatecodeResponse> call, Response<ValidatecodeResponse> response) {
        // A null body is treated like any other non-200 status.
        if (response.body() != null && response.body().getStatus() == 200) {
            Toast.makeText(activity, "获取验证码成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ValidatecodeResponse> call, Throwable t) {
        // A transport failure shows a network error toast and leaves the button countdown alone.
        Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
    }
}
