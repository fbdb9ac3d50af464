/*
 * Handles the server's answer to a video delete request from the video activity, telling the user
 * on success, and shows a long toast when the request itself fails.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.DeleteVideoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On success both lists are emptied and reloaded. A null body shows nothing, and
 * a non-zero code shows nothing.
 */
class VideoDeleteCallback implements Callback<DeleteVideoResponse> {
    final MyVideoActivity activity;

    VideoDeleteCallback(MyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DeleteVideoResponse> call, Response<DeleteVideoResponse> response) {
        if (response.body() != null && response.body().getRetCode().equals("0")) {
            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
            // Clearing comes before loadVideos because VideoListCallback appends rows; otherwise
            // old and new entries would show together.
            activity.adapter.clear();
            activity.dataList.clear();
            activity.loadVideos();
        }
    }

    @Override
    public void onFailure(Call<DeleteVideoResponse> call, Throwable t) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_LONG).show();
    }
}
