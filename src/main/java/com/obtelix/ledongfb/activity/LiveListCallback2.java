/*
 * Appends one page of the user's live entries to the live activity and ends the pull-to-refresh or
 * load-more spinner. Success here is code "0". Rows go to both the adapter and dataList, so a tap
 * by position still finds the right entry. A loadMoreFlag of 0 means a refresh, and any other
 * value means a load-more.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.MyLiveResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LiveListCallback2 implements Callback<MyLiveResponse> {
    final MyLiveActivity activity;

    LiveListCallback2(MyLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MyLiveResponse> call, Response<MyLiveResponse> response) {
        if (response.body() != null) {
            if ("0".equals(response.body().getRetCode())) {
                if (response.body().getRetContent() != null && response.body().getRetContent().size() != 0) {
                    // Rows are added after what is already there and replace nothing, so
                    // successive pages build up in order.
                    activity.adapter.addItems((ArrayList<MyLiveResponse.RetContentBean>) response.body().getRetContent());
                    activity.adapter.notifyDataSetChanged();
                    activity.dataList.addAll((ArrayList<MyLiveResponse.RetContentBean>) response.body().getRetContent());
                    if (activity.loadMoreFlag == 0) {
                        activity.bgaRefresh.endRefreshing();
                    } else {
                        activity.bgaRefresh.endLoadingMore();
                    }
                } else {
                    // An empty page still ends the active spinner, so the list does not stay in
                    // its loading state.
                    if (activity.loadMoreFlag == 0) {
                        activity.bgaRefresh.endRefreshing();
                    } else {
                        activity.bgaRefresh.endLoadingMore();
                    }
                }
            } else {
                Toast.makeText(activity, "服务异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<MyLiveResponse> call, Throwable t) {
        Toast.makeText(activity, "网络请求错误", Toast.LENGTH_SHORT).show();
    }
}
