/*
 * Retrofit callback for the request that records a user entering a live stream. It only reports
 * problems: a non-"0" return code, an empty body or a network failure each show a short toast, and
 * success does nothing.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.IntoLiveResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EnterLiveCallback implements Callback<IntoLiveResponse> {
    final LiveItemClickListener listener;

    EnterLiveCallback(LiveItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<IntoLiveResponse> call, Response<IntoLiveResponse> response) {
        // Success needs no action here because the item click listener opens the player without
        // waiting for this response.
        if (response.body() != null) {
            if (!"0".equals(response.body().getRetCode())) {
                //服务异常
                Toast.makeText(listener.activity, "服务异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            //服务器错误返回为空
            Toast.makeText(listener.activity, "服务返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<IntoLiveResponse> call, Throwable throwable) {
        //错误
        Toast.makeText(listener.activity, "网络请求错误", Toast.LENGTH_SHORT).show();
    }
}
