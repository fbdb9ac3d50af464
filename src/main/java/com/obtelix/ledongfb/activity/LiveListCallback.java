/*
 * Retrofit callback for one page of the live list. On a "0" return code it appends the entries to
 * both the adapter and activity.liveList, hides the loading view and stops the refresh animation.
 * Other codes, an empty body and a network failure each hide the loading view and show a short
 * toast.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.LiveResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LiveListCallback implements Callback<LiveResponse> {
    final LiveActivity activity;

    LiveListCallback(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LiveResponse> call, Response<LiveResponse> response) {
        LiveResponse liveResponse = response.body();
        if (liveResponse != null) {
            if ("0".equals(liveResponse.getRetCode())) {
                //添加到适配器
                activity.liveAdapter.appendItems((ArrayList<LiveResponse.RetContentBean>) liveResponse.getRetContent());
                activity.liveAdapter.notifyDataSetChanged();
                // liveList gets the same entries in the same order as the adapter, because
                // LiveItemClickListener looks entries up in it by tapped position.
                activity.liveList.addAll((ArrayList<LiveResponse.RetContentBean>) liveResponse.getRetContent());
                //结束动画
                activity.mLoading.setVisibility(View.GONE);
                // pageNum 0 marks a first-page refresh, so endRefreshing runs; any other page ends
                // the load-more animation instead.
                if (activity.pageNum == 0) {
                    activity.bgaRefresh.endRefreshing();
                } else {
                    activity.bgaRefresh.endLoadingMore();
                }
            } else {
                //服务异常
                activity.mLoading.setVisibility(View.GONE);
                Toast.makeText(activity, "服务异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            //服务器错误返回为空
            activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<LiveResponse> call, Throwable throwable) {
        //错误
        activity.mLoading.setVisibility(View.GONE);
        Toast.makeText(activity, "网络请求错误", Toast.LENGTH_SHORT).show();
    }
}
