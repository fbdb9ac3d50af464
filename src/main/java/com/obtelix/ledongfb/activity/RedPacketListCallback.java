/*
 * Loads the user's red packets into the activity. Code "0" with rows appends them to the adapter
 * and to dataList, keeping both in the same order. An empty or null list shows the no-data layout.
 * Other codes, a missing body and a network failure each show a toast.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.RedPacketResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RedPacketListCallback implements Callback<RedPacketResponse> {
    final MyRedPacketActivity activity;

    RedPacketListCallback(MyRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RedPacketResponse> call, Response<RedPacketResponse> response) {
        if (response.body() != null) {
            if ("0".equals(response.body().getRetCode())) {
                if (response.body().getRetContent() != null && response.body().getRetContent().size() != 0) {
                    // Rows are added to what is already there, so two calls without clearing give
                    // duplicates; UseRedPacketCallback clears both lists before it reloads.
                    activity.adapter.addItems((ArrayList<RedPacketResponse.RetContentBean>) response.body().getRetContent());
                    activity.adapter.notifyDataSetChanged();
                    activity.dataList.addAll((ArrayList<RedPacketResponse.RetContentBean>) response.body().getRetContent());
                } else {
                    activity.mRlNoData.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(activity, "服务异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<RedPacketResponse> call, Throwable t) {
        Toast.makeText(activity, "网络请求错误", Toast.LENGTH_SHORT).show();
    }
}
