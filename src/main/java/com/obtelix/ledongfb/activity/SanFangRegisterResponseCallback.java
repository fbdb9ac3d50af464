/*
 * Handles the server's answer to a SanFang registration. On status 200 it forwards the screen's
 * incoming extras to CognateActivity and closes this screen. Statuses 2 to 6 each show a toast,
 * and status 3 shares its text with the missing-body case. Other statuses do nothing, and a
 * transport failure shows a network-error toast.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.RegistResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SanFangRegisterResponseCallback implements Callback<RegistResponse> {
  final SanFangRegisterActivity activity;

  SanFangRegisterResponseCallback(SanFangRegisterActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Call<RegistResponse> call, Response<RegistResponse> response) {
    final RegistResponse registResponse = response.body();
    // A null body comes from an HTTP error status or an empty reply and counts as a failed
    // registration.
    if (registResponse == null) {
      Toast.makeText(activity, "注册失败", Toast.LENGTH_SHORT).show();
      return;
    }
    if (registResponse.getStatus() == 200) {
      final Intent intent = new Intent(activity, CognateActivity.class);
      // putExtras copies every extra of the intent that opened this screen. Whatever the caller
      // passed in therefore reaches CognateActivity along with the new screen.
      intent.putExtras(activity.getIntent());
      activity.startActivity(intent);
      // finish removes the register screen, so Back from CognateActivity does not return to it.
      activity.finish();
    } else if (registResponse.getStatus() == 2) {
      Toast.makeText(activity, "验证码错误", Toast.LENGTH_SHORT).show();
    } else if (registResponse.getStatus() == 3) {
      Toast.makeText(activity, "注册失败", Toast.LENGTH_SHORT).show();
    } else if (registResponse.getStatus() == 4) {
      Toast.makeText(activity, "重复注册", Toast.LENGTH_SHORT).show();
    } else if (registResponse.getStatus() == 5) {
      Toast.makeText(activity, "验证码过期", Toast.LENGTH_SHORT).show();
    } else if (registResponse.getStatus() == 6) {
      Toast.makeText(activity, "验证码为空", Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onFailure(Call<RegistResponse> call, Throwable t) {
    Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
  }
}
