/*
 * Receives the list of the user's games from the server and shows it in the game activity's list
 * view. A body with code "200" and a non-empty list replaces dataList and installs a new
 * MineEventsAdapter. An empty or null list shows the no-data layout. Any other code, a missing
 * body or a failed request shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.adapter.MineEventsAdapter;
import com.obtelix.ledongfb.bean.MineEventsResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GameListCallback implements Callback<MineEventsResponse> {
    final MyGameActivity activity;

    GameListCallback(MyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MineEventsResponse> call, Response<MineEventsResponse> response) {
        if (response.body() != null) {
            if ("200".equals(response.body().getRetCode())) {
                if (response.body().getRetContent() != null && response.body().getRetContent().size() != 0) {
                    // The cast expects the parsed list to be an ArrayList, and each response
                    // replaces the list rather than adding to it.
                    activity.dataList = (ArrayList<MineEventsResponse.RetContentBean>) response.body().getRetContent();
                    activity.adapter = new MineEventsAdapter(activity, activity.dataList);
                    activity.listView.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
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
    public void onFailure(Call<MineEventsResponse> call, Throwable t) {
        Toast.makeText(activity, "网络请求错误", Toast.LENGTH_SHORT).show();
    }
}
