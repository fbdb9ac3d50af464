/*
 * Handles the reply to a like request in NEVideoPlayerActivity. On retCode "0" it hides the like
 * icon, shows the wave progress bar and calls scheduleDelayedTask. Any other code, a null body or
 * a failed call only shows a short toast.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.LikeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeResponseCallback implements Callback<LikeResponse> {
    final NEVideoPlayerActivity activity;

    LikeResponseCallback(final NEVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LikeResponse> call, Response<LikeResponse> response) {
        if (response.body()!=null){
            // The literal comes first in equals, so a null retCode takes the service-error branch
            // instead of throwing.
            if ("0".equals(response.body().getRetCode())){
                activity.mIvPlayerLike.setVisibility(View.GONE);
                activity.mRlWaveProgressbar.setVisibility(View.VISIBLE);
                activity.scheduleDelayedTask();
            }else {
                Toast.makeText(activity, "服务异常", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<LikeResponse> call, Throwable t) {
        Toast.makeText(activity, "网络请求错误", Toast.LENGTH_SHORT).show();
    }
}
