/*
 * Handles the server's reply to a request that binds a new phone number, turning each return code
 * into a toast. On success it hands the entered number back to the activity that started this one.
 * The number is read from the activity's phoneEditText when the reply arrives, so the field must
 * still hold the value that was sent. Code "5" clears the stored session in the "config"
 * preferences and restarts the user at the login screen.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.bean.BindPhoneResponse;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BindPhoneResponseCallback implements Callback<BindPhoneResponse> {

    final BindPhoneActivity activity;

    BindPhoneResponseCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BindPhoneResponse> call, Response<BindPhoneResponse> response) {
        // A null body, such as one from an HTTP error, is reported as a failure.
        BindPhoneResponse bindPhoneResponse = response.body();
        if (bindPhoneResponse == null) {
            Toast.makeText(activity, "修改手机号失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Code "0" is success: the number goes back under the "telphone" extra with RESULT_OK, and
        // finish() returns control to whoever started this activity for a result.
        if (bindPhoneResponse.getRetCode().equals("0")) {
            Toast.makeText(activity, "修改手机号成功", Toast.LENGTH_SHORT).show();
            Intent data = new Intent();
            data.putExtra("telphone", activity.phoneEditText.getText().toString());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else if (bindPhoneResponse.getRetCode().equals("1")) {
            Toast.makeText(activity, "修改手机号失败", Toast.LENGTH_SHORT).show();
        } else if (bindPhoneResponse.getRetCode().equals("2")) {
            Toast.makeText(activity, "验证码错误", Toast.LENGTH_SHORT).show();
        } else if (bindPhoneResponse.getRetCode().equals("3")) {
            Toast.makeText(activity, "手机号已经被绑定", Toast.LENGTH_SHORT).show();
        } else if (response.body().getRetCode().equals("5")) {
            Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
            SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(activity);
            preferenceUtil.putString("config", "sessionToken", "");
            preferenceUtil.putBoolean("config", "loginState", false);
            preferenceUtil.putString("config", "userId", "");
            preferenceUtil.putString("config", "usid", "");
            ActivityStack.finishAll();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.onBackPressed();
        }
    }

    @Override
    public void onFailure(Call<BindPhoneResponse> call, Throwable t) {
        // Transport failures such as a timeout or no connection only show a network error toast;
        // the screen is not closed.
        Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
    }
}
