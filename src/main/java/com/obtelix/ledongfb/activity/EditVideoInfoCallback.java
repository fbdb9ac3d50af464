/*
 * Fills the video edit form from the server's stored details: the cover image via Glide, title,
 * description, category name and visibility label. It also keeps the reply object and the
 * visibility flag on the screen, so later edits start from the stored values.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.bean.EditVideoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EditVideoInfoCallback implements Callback<EditVideoResponse> {
    final EditVideoActivity activity;

    EditVideoInfoCallback(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }

    public void onResponse(Call<EditVideoResponse> call, Response<EditVideoResponse> response) {
        if (response.body() != null && (response.body()).getRetCode().equals("200")) {
            activity.videoInfo = (response.body()).getRetContent();
            Glide.with(activity.getApplicationContext()).load(activity.videoInfo.getVideoCoverUrl()).into(activity.ivCover);
            activity.etTitle.setText(activity.videoInfo.getVideoTitle());
            activity.etDescription.setText(activity.videoInfo.getVideoIntroduce());
            activity.tvFirst.setText(activity.videoInfo.getVideoTypeName());
            // isPrivate is a string flag: "0" shows the public label, "1" the private label, and
            // any other value leaves the label as it was.
            activity.isPrivate = activity.videoInfo.getIsPrivate();
            if (activity.videoInfo.getIsPrivate().equals("0")) {
                activity.tvSecond.setText("公开");
            } else if (activity.videoInfo.getIsPrivate().equals("1")) {
                activity.tvSecond.setText("私密");
            }
        } else
            Toast.makeText(activity.getApplicationContext(), "访问数据出错", Toast.LENGTH_LONG).show();
    }

    /**
     * A network failure leaves the form unfilled and only shows a toast.
     */
    public void onFailure(Call<EditVideoResponse> call, Throwable throwable) {
        Toast.makeText(activity.getApplicationContext(), "网络请求失败", Toast.LENGTH_LONG).show();
    }
}
