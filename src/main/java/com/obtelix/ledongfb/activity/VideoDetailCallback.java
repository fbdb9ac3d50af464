/*
 * Fills the video detail screen from the detail response. On retCode "200" it copies ids, title,
 * intro and URLs into activity fields, loads the cover with Glide and sets up the player. It sets
 * the like and collect icons from their status codes, attaching LikeClickListener and
 * CollectClickListener2 only while the item is not yet liked or collected. onDetailLoaded runs
 * after any "200" reply, even when the content is null; a missing body shows a toast, and other
 * codes change nothing.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.VideoDetailBaseReponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoDetailCallback implements Callback<VideoDetailBaseReponse> {
    /**
     * LikeClickListener and CollectClickListener2 read this field to reach the activity.
     */
    final VideoDetailActivity activity;

    VideoDetailCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }
    /**
     * 获取视频详情网络请求成功回调
     */
    @Override
    public void onResponse(Call<VideoDetailBaseReponse> call, Response<VideoDetailBaseReponse> response) {
        if (response.body() != null) {
            if ("200".equals(response.body().getRetCode())) {
                VideoDetailBaseReponse.RetContentBean videoDetailBean = response.body().getRetContent();
                if (videoDetailBean != null) {
                    activity.userId = videoDetailBean.getUserId();
                    activity.uploadUserType = videoDetailBean.getUploadUserType();
                    activity.videoIntroduce = videoDetailBean.getVideoIntroduce();
                    // A null video URL means there is nothing to play. The cover becomes the
                    // no-source image and the play button is hidden; otherwise the cover URL is
                    // loaded with a placeholder.
                    if (videoDetailBean.getVideoUrl() != null) {
                        Glide.with(activity).load(videoDetailBean.getVideoCoverUrl()).placeholder(R.drawable.placeholder_video_cover).centerCrop().into(activity.coverImage);
                    } else {
                        Glide.with(activity).load(R.drawable.video_no_source).centerCrop().into(activity.coverImage);
                        activity.playButton.setVisibility(View.GONE);
                    }
                    activity.likeCountText.setText(videoDetailBean.getLikeNumber());
                    // The play count gets a suffix appended, so "120" is shown as "120次播放".
                    activity.playCountText.setText(videoDetailBean.getPlayNumber() + "次播放");
                    activity.addTimeText.setText(videoDetailBean.getAddTime());
                    activity.videoUrl = videoDetailBean.getVideoUrl();
                    activity.videoTitle = videoDetailBean.getVideoTitle();
                    activity.videoCoverUrl = videoDetailBean.getVideoCoverUrl();
                    // The player is set up only when there is a URL. With no URL it is left as it
                    // was.
                    if (videoDetailBean.getVideoUrl() != null) {
                        activity.videoPlayer.setUp(videoDetailBean.getVideoUrl(), videoDetailBean.getVideoCoverUrl(), "");
                    }
                    activity.titleText.setText(videoDetailBean.getVideoTitle());
                    activity.introduceText.setText("简介：" + videoDetailBean.getVideoIntroduce());
                    // Status "0" shows the off icon and attaches a click listener. Status "1"
                    // shows the on icon and disables the view. Any other value changes neither.
                    if (videoDetailBean.getLikeStatus().equals("0")) {               //0没点赞 1点过赞
                        activity.likeImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.video_like_off));
                        activity.likeImage.setOnClickListener(new LikeClickListener(this));
                    } else if (videoDetailBean.getLikeStatus().equals("1")) {          //0没点赞 1点过赞
                        activity.likeImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.video_like_on));
                        activity.likeImage.setEnabled(false);
                    }
                    // Collect status follows the same rule: "0" attaches CollectClickListener2,
                    // and "1" shows the collected icon and disables the view.
                    if (videoDetailBean.getCollectStatus().equals("0")) {             //0没收藏 1收藏
                        activity.collectImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.video_collect_off));
                        activity.collectImage.setOnClickListener(new CollectClickListener2(this));
                    } else if (videoDetailBean.getCollectStatus().equals("1")) {
                        activity.collectImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.video_collect_on));
                        activity.collectImage.setEnabled(false);

                    }
                }
                activity.onDetailLoaded();
            }
        } else {
            Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<VideoDetailBaseReponse> call, Throwable throwable) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
    }
}
