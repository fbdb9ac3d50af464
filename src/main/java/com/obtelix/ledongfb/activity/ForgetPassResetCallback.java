/*
 * Handles the server's answer to a password reset request. Status 200 shows a success toast and
 * closes the recovery screen. Statuses 2 to 5 each show a specific message: unsuitable password
 * length, wrong code, unknown user and expired code.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.ForgetResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ForgetPassResetCallback implements Callback<ForgetResponse> {

    final ForgetPassActivity activity;

    ForgetPassResetCallback(ForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ForgetResponse> call, Response<ForgetResponse> response) {
        // An error status leaves the body null; it is ignored.
        ForgetResponse forgetResponse = response.body();
        if (forgetResponse == null) {
            return;
        }
        // Status is an int here, unlike the string retCode the other callbacks compare; any value
        // other than 200 and 2 to 5 falls through with no toast.
        if (forgetResponse.getStatus() == 200) {
            Toast.makeText(activity, "密码找回成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (forgetResponse.getStatus() == 2) {
            Toast.makeText(activity, "密码长度不合适", Toast.LENGTH_SHORT).show();
        } else if (forgetResponse.getStatus() == 3) {
            Toast.makeText(activity, "验证码错误", Toast.LENGTH_SHORT).show();
        } else if (forgetResponse.getStatus() == 4) {
            Toast.makeText(activity, "没有该用户", Toast.LENGTH_SHORT).show();
        } else if (forgetResponse.getStatus() == 5) {
            Toast.makeText(activity, "验证码失效", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ForgetResponse> call, Throwable t) {
        Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
    }
}
