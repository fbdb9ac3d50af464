/*
 * Callback for the play-count request made from the video detail screen. A network failure is
 * reported to the user with a toast.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.PlayerCountResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PlayerCountCallback implements Callback<PlayerCountResponse> {
    final VideoDetailActivity activity;

    PlayerCountCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PlayerCountResponse> call, Response<PlayerCountResponse> response) {
        if (response.body() != null && response.body().getRetCode().equals("0")) {
        }
    }

    @Override
    public void onFailure(Call<PlayerCountResponse> call, Throwable throwable) {
        // Uses LENGTH_LONG here, whereas the other detail-screen callbacks show short toasts.
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_LONG).show();
    }
}
