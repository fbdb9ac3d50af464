/*
 * Handles the reply listing users who liked the live stream. It adds them to the activity's shared
 * like list and redraws the first three avatar slots as circular images. A missing body, a retCode
 * other than "0" or a network failure each shows a toast instead.
 */
package com.obtelix.ledongfb.activity;

import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.GetLikeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LiveLikeCallback implements Callback<GetLikeResponse> {

    final LiveActivity liveActivity;

    LiveLikeCallback(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public void onResponse(Call<GetLikeResponse> call, Response<GetLikeResponse> response) {
        if (response.body() != null) {
            if ("0".equals(response.body().getRetCode())) {
                if (response.body().getRetContent() != null) {
                    // addAll adds to whatever the list already holds, so after several replies the
                    // slots show the first three entries overall, not necessarily ones from this
                    // reply.
                    liveActivity.likeUsers.addAll(response.body().getRetContent());//获取点赞用户的信息加头像
                }

                if (liveActivity.likeUsers != null) {
                    int i = liveActivity.likeUsers.size();
                    // Exactly three slots are always filled, so likeAvatarViews must hold at least
                    // three views; with two users, slots 0 and 1 get their icons and slot 2 gets
                    // the default head.
                    for (int k = 0; k < 3; k++) {
                        if (k < i) {
                            Glide.with(liveActivity).load(liveActivity.likeUsers.get(k).getHeadIcon()).placeholder(R.drawable.default_photo).bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(liveActivity)).into((ImageView) liveActivity.likeAvatarViews.get(k));
                        } else {
                            Glide.with(liveActivity).load(R.drawable.tac_head_default).bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(liveActivity)).into((ImageView) liveActivity.likeAvatarViews.get(k));
                        }
                    }
                }
            } else {
                Toast.makeText(liveActivity, "服务异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(liveActivity, "服务返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<GetLikeResponse> call, Throwable t) {
        Toast.makeText(liveActivity, "网络请求错误", Toast.LENGTH_SHORT).show();

    }
}
