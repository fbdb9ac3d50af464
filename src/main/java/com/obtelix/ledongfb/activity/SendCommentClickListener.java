/*
 * Checks login before sending a comment. A logged-in user with non-empty input triggers
 * sendComment, empty input gets a toast, and a logged-out user is sent to LoginActivity.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

class SendCommentClickListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    SendCommentClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(activity);   //缓存登陆信息和session
        if (preferenceUtil.getBoolean("config", "loginState")) {
            Constans.ISLOGIN = true;
            // Only the exact empty string is rejected, so input made only of spaces still reaches
            // sendComment.
            if (!activity.commentInput.getText().toString().equals("")) {
                activity.sendComment();
            } else {
                Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent);

        }
    }
}
