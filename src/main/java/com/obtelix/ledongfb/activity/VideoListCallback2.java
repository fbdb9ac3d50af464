/*
 * Handles one page of the video list. A success appends the items to both the adapter and
 * activity.videoList and hides the loading and empty views. Code "3" means no more data. Every
 * path that finishes a request tells refreshLayout to end its refresh or load-more state.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.VideoListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoListCallback2 implements Callback<VideoListResponse> {

    final VideoActivity activity;

    VideoListCallback2(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
        // Returns on an empty body are handled in the else branch at the end of this method.
        if (response.body() != null) {
            if (response.body().getRetCode().equals("200")) {
                if (response.body().getRetContent() != null) {
                    // Items go to the adapter and to videoList in the same order, which keeps the
                    // item-click positions aligned with the rows.
                    activity.videoAdapter.addVideos((ArrayList<VideoListResponse.RetContentBean>) response.body().getRetContent());
                    activity.videoAdapter.notifyDataSetChanged();
                    activity.videoList.addAll((ArrayList<VideoListResponse.RetContentBean>) response.body().getRetContent());
                    activity.mLoading.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.GONE);
                    // loadMode 0 means a pull-to-refresh is running. Any other value means
                    // load-more, so the matching indicator is ended.
                    if (activity.loadMode == 0) {
                        activity.refreshLayout.endRefreshing();
                    } else {
                        activity.refreshLayout.endLoadingMore();
                    }

                } else if (response.body().getRetContent() == null || response.body().getRetContent().size() == 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            } else if (response.body().getRetCode().equals("3")) {
                activity.mLoading.setVisibility(View.GONE);
                if (activity.page == 1) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.refreshLayout.endRefreshing();
                } else {
                    activity.refreshLayout.endLoadingMore();
                    Toast.makeText(activity, "没有更多数据", Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            // Any exception from the view updates here is caught and printed rather than rethrown.
            try {
                activity.mLoading.setVisibility(View.GONE);
                Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
                if (activity.loadMode == 0) {
                    activity.refreshLayout.endRefreshing();
                } else {
                    activity.refreshLayout.endLoadingMore();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable throwable) {
        activity.mLoading.setVisibility(View.GONE);
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_LONG).show();
        if (activity.loadMode == 0) {
            activity.refreshLayout.endRefreshing();
        } else {
            activity.refreshLayout.endLoadingMore();
        }
    }


}
