/*
 * A Handler that receives messages from the video list screen. Code 1 carries a chosen video's id,
 * URL, title and picture, stores them on VideoActivity and calls onVideoInfoReceived. Code 2
 * carries the uploader and the current follow status. It then follows or unfollows the uploader
 * when the stored login flag is set, and otherwise opens LoginActivity. Other codes are ignored.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

class VideoActivityHandler extends Handler {

    final VideoActivity activity;

    VideoActivityHandler(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // The fields are set before onVideoInfoReceived runs, so that method sees the new
            // video's data.
            case 1:
                Bundle b = msg.getData();
                activity.videoId = b.getString("videoId");
                activity.videoUrl = b.getString("videoUrl");
                activity.videoTitle = b.getString("title");
                activity.videoPicture = b.getString("picture");
                activity.onVideoInfoReceived();
                break;
            // Code 2 is the last case, so the missing break has no effect.
            case 2:
                Bundle b2 = msg.getData();
                // The follow status is read from the bundle key "getAttenStatus". If it is null,
                // no action is taken.
                activity.videoUserId = b2.getString("videoUserId");
                activity.uploadUserType = b2.getString("uploadUserType");
                activity.attentionStatus = b2.getString("getAttenStatus");
                if (activity.attentionStatus != null) {
                    // "0": not followed yet, "1": already followed
                    if (activity.attentionStatus.equals("0")) {
                        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(activity);
                        // The "loginState" flag under "config" decides whether the request is sent
                        // or the login screen opens. Constans.ISLOGIN is also set to true before
                        // the request.
                        if (sharedPreferenceUtil.getBoolean("config", "loginState")) {
                            Constans.ISLOGIN = true;
                            activity.followUploader();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(activity, LoginActivity.class);
                            activity.startActivity(intent);
                        }

                    } else if (activity.attentionStatus.equals("1")) {
                        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(activity);
                        if (sharedPreferenceUtil.getBoolean("config", "loginState")) {
                            Constans.ISLOGIN = true;
                            activity.unfollowUploader();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(activity, LoginActivity.class);
                            activity.startActivity(intent);
                        }
                    }
                }
        }
    }
}
