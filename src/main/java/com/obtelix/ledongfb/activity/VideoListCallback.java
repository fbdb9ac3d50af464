/*
 * Adds one page of the user's videos to the video activity and ends its refresh or load-more
 * spinner. Code "200" with content appends rows to the adapter and dataList and hides the no-data
 * layout. Code "3" means no rows for this page. Code "1" ends the session and sends the user to
 * log in. A loadMoreFlag of 0 marks a refresh, and any other value marks a load-more.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.MyVideoResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoListCallback implements Callback<MyVideoResponse> {
    final MyVideoActivity activity;

    VideoListCallback(MyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MyVideoResponse> call, Response<MyVideoResponse> response) {
        if (response.body() != null) {
            if (response.body().getRetCode().equals("200")) {
                // Only null content takes the else branch, so an empty list still counts as
                // success and hides the no-data view.
                if (response.body().getRetContent() != null) {
                    activity.adapter.addItems((ArrayList<MyVideoResponse.RetContentBean>) response.body().getRetContent());
                    activity.adapter.notifyDataSetChanged();
                    activity.dataList.addAll((ArrayList<MyVideoResponse.RetContentBean>) response.body().getRetContent());
                    activity.mRlNoData.setVisibility(View.GONE);

                    // Each pass overwrites the three fields, so afterwards they hold the last
                    // row's values; with rows A, B and C they end up holding C's title,
                    // introduction and cover URL.
                    for (int i = 0; i < activity.dataList.size(); i++) {
                        activity.videoTitle = activity.dataList.get(i).getVideoTitle();
                        activity.videoIntroduce = activity.dataList.get(i).getVideoIntroduce();
                        activity.videoCoverUrl = activity.dataList.get(i).getVideoCoverUrl();
                    }
                    if (activity.loadMoreFlag == 0) {
                        activity.refreshLayout.endRefreshing();
                    } else {
                        activity.refreshLayout.endLoadingMore();
                    }
                } else {
                    // This branch is reached only when the content is null, so the no-data layout
                    // is shown.
                    if (response.body().getRetContent() == null || response.body().getRetContent().size() == 0) {
                        activity.mRlNoData.setVisibility(View.VISIBLE);
                    }
                }
            } else if (response.body().getRetCode().equals("3")) {
                // On page 1 no rows means the user has no videos, so the empty view shows; on a
                // later page it means the end was reached, so loading stops with a toast.
                if (activity.page == 1) {
                    activity.mRlNoData.setVisibility(View.VISIBLE);
                    activity.refreshLayout.endRefreshing();
                } else {
                    activity.refreshLayout.endLoadingMore();
                    Toast.makeText(activity.getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }

            } else if (response.body().getRetCode().equals("1")) {
                Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
                // The stored token, login flag and both ids are blanked, every activity in the
                // stack is finished, and then the login screen opens.
                SharedPreferenceUtil spfUtil = new SharedPreferenceUtil(activity);
                spfUtil.putString("config", "sessionToken", "");
                spfUtil.putBoolean("config", "loginState", false);
                spfUtil.putString("config", "userId", "");
                spfUtil.putString("config", "usid", "");
                ActivityStack.finishAll();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.onBackPressed();
            }
        } else {
            Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
            // A missing body still ends whichever spinner is active, so the list can be pulled
            // again.
            if (activity.loadMoreFlag == 0) {
                activity.refreshLayout.endRefreshing();
            } else {
                activity.refreshLayout.endLoadingMore();
            }
        }
    }

    @Override
    public void onFailure(Call<MyVideoResponse> call, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), "网络请求失败", Toast.LENGTH_LONG).show();
        if (activity.loadMoreFlag == 0) {
            activity.refreshLayout.endRefreshing();
        } else {
            activity.refreshLayout.endLoadingMore();
        }
    }
}
