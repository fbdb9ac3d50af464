/*
 * Retrofit callback that appends one page of likes to the likes screen. On a "0" return code the
 * items go into both the adapter and the activity's likeList; otherwise a toast is shown. Whatever
 * the outcome, it stops the pull-to-refresh animation: endRefreshing when loadType is 0 and
 * endLoadingMore for any other value.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.GetLikeResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetLikesCallback implements Callback<GetLikeResponse> {
    final GetLikesActivity activity;

    GetLikesCallback(GetLikesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GetLikeResponse> call, Response<GetLikeResponse> response) {
        if (response.body() != null) {
            if ("0".equals(response.body().getRetCode())) {
                //添加到适配器
                activity.adapter.addLikes((ArrayList) response.body().getRetContent());
                activity.adapter.notifyDataSetChanged();
                activity.likeList.addAll((ArrayList) response.body().getRetContent());
            } else {
                //服务异常
                Toast.makeText(activity, "服务异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            //服务器错误返回为空
            Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
        }
        //结束动画
        if (activity.loadType == 0) {
            activity.bgaRefresh.endRefreshing();
        } else {
            activity.bgaRefresh.endLoadingMore();
        }
    }

    @Override
    public void onFailure(Call<GetLikeResponse> call, Throwable throwable) {
        //错误
        Toast.makeText(activity, "网络请求错误", Toast.LENGTH_SHORT).show();
        //结束动画
        if (activity.loadType == 0) {
            activity.bgaRefresh.endRefreshing();
        } else {
            activity.bgaRefresh.endLoadingMore();
        }
    }
}
