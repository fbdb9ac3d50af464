/*
 * Handles the server's answer to a red packet claim. On code "0" it closes the dialog, tells the
 * user, and empties the adapter and dataList before loadRedPackets fetches the list again. Other
 * codes, an empty body and failures show a toast.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.UseRedPacketResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UseRedPacketCallback implements Callback<UseRedPacketResponse> {
    final MyRedPacketActivity activity;

    UseRedPacketCallback(MyRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UseRedPacketResponse> call, Response<UseRedPacketResponse> response) {
        if (response.body() != null) {
            if ("0".equals(response.body().getRetCode())) {
                activity.redPacketDialog.dismiss();
                Toast.makeText(activity, "领取成功，将尽快为您充值话费", Toast.LENGTH_SHORT).show();
                // Both lists are cleared first because RedPacketListCallback appends; without this
                // step the reloaded rows would follow the old ones.
                activity.adapter.clear();
                activity.dataList.clear();
                activity.loadRedPackets();
            } else {
                Toast.makeText(activity, "服务异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<UseRedPacketResponse> call, Throwable t) {
        Toast.makeText(activity, "网络请求错误", Toast.LENGTH_SHORT).show();
    }
}
