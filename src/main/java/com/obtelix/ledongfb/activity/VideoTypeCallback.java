/*
 * Handles the video category request. Return code "0" with a non-empty list stores the list,
 * copies each entry into typeNames and builds the category tabs. Code "0" with an empty or null
 * list hides the tab row and its container and shows the empty view. Other codes, an empty body or
 * a network failure hide the loader and show a toast.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.VideoTypeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoTypeCallback implements Callback<VideoTypeResponse> {

    final VideoActivity activity;

    VideoTypeCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoTypeResponse> call, Response<VideoTypeResponse> response) {
        if (response.body() != null) {
            if (response.body().getRetCode().equals("0")) {
                // A null list and a list of size 0 are both treated as having no categories.
                if (response.body().getRetContent() != null && response.body().getRetContent().size() != 0) {
                    activity.typeList = response.body().getRetContent();
                    activity.emptyView.setVisibility(View.GONE);
                    activity.mLoading.setVisibility(View.GONE);
                    // typeNames is appended to and not cleared here, so the tabs built by
                    // initTypeTabs reflect everything already in typeNames.
                    for (int i = 0; i < activity.typeList.size(); i++) {
                        activity.typeNames.add(activity.typeList.get(i));
                    }
                    activity.initTypeTabs();
                } else {
                    // With no categories, both the container and typeBar are hidden and only the
                    // empty view is shown.
                    activity.mLl2.setVisibility(View.GONE);
                    activity.mLoading.setVisibility(View.GONE);
                    activity.typeBar.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                activity.mLoading.setVisibility(View.GONE);
                Toast.makeText(activity, "服务异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<VideoTypeResponse> call, Throwable throwable) {
        activity.mLoading.setVisibility(View.GONE);
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
    }
}
