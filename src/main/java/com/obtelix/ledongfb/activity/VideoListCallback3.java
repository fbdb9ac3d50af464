/*
 * Handles a page of video search results. Code "200" appends the videos to both the adapter and
 * videoList, then ends the refresh or load-more state that loadMode selects. Code "3" means no
 * results: on page 1 it ends that state and suggests other keywords, and on later pages it ends
 * load-more and reports that there is no more data.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.VideoListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoListCallback3 implements Callback<VideoListResponse> {
    final VideoSearchActivity activity;

    VideoListCallback3(VideoSearchActivity videoSearchActivity) {
        activity = videoSearchActivity;
    }
    @Override
    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
        if (response.body() != null) {
            if (response.body().getRetCode().equals("200")) {
                if (response.body().getRetContent() != null) {
                    activity.adapter.addVideos((ArrayList) response.body().getRetContent());
                    activity.adapter.notifyDataSetChanged();
                    // The same items are added to videoList as to the adapter, so both grow
                    // together. VideoItemClickListener3 looks up videoList by row position.
                    activity.videoList.addAll((ArrayList) response.body().getRetContent());
                    if (activity.loadMode == 0) {
                        activity.bgaRefresh.endRefreshing();
                    } else {
                        activity.bgaRefresh.endLoadingMore();
                    }
                }
            } else if (response.body().getRetCode().equals("3")) {
                if (activity.page == 1) {
                    if (activity.loadMode == 0) {
                        activity.bgaRefresh.endRefreshing();
                    } else {
                        activity.bgaRefresh.endLoadingMore();
                    }
                    // The refresh layout is ended before telling the user nothing was found.
                    Toast.makeText(activity, " 没找到，试试别的关键词吧", Toast.LENGTH_SHORT).show();
                } else {
                    // Past page 1, only endLoadingMore is called, whatever loadMode holds.
                    activity.bgaRefresh.endLoadingMore();
                    Toast.makeText(activity, "没有更多数据", Toast.LENGTH_SHORT).show();

                }
            }
        } else {
            // Any exception from the toast or the layout calls is caught and printed, so the
            // null-body path does not throw out of this callback.
            try {
                Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
                if (activity.loadMode == 0) {
                    activity.bgaRefresh.endRefreshing();
                } else {
                    activity.bgaRefresh.endLoadingMore();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable t) {
        // Failure also ends the refresh layout's load state.
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_LONG).show();
        if (activity.loadMode == 0) {
            activity.bgaRefresh.endRefreshing();
        } else {
            activity.bgaRefresh.endLoadingMore();
        }
    }
}
