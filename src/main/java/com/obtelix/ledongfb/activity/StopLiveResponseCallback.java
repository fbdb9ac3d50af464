/*
 * Handles the stop-live reply for NEVideoPlayerActivity. On retCode "0" it releases mVideoView's
 * resources, calls the activity's onDestroy directly, then finishes it. Other codes, a null body
 * or a network failure only show a toast and leave the activity open.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.StopLiveResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StopLiveResponseCallback implements Callback<StopLiveResponse> {
    final NEVideoPlayerActivity activity;

    StopLiveResponseCallback(final NEVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StopLiveResponse> call, Response<StopLiveResponse> response) {
        if (response.body()!=null){
            if ("0".equals(response.body().getRetCode())){
                activity.mVideoView.release_resource();
                // onDestroy is called here by hand. The framework calls it again when finish
                // completes, so its body runs twice on this path.
                activity.onDestroy();
                activity.finish();
            }else {
                Toast.makeText(activity, "服务异常", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<StopLiveResponse> call, Throwable t) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
    }
}
