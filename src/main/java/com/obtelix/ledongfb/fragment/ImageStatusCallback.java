/*
 * Handles the reply to a message-count request made for HomeFragment. On code "200" it sets the
 * message button to the unread or the none icon, depending on whether the returned count is above
 * zero. On code "5" it clears the stored session, finishes every activity in ActivityStack and
 * opens LoginActivity. Code "500", a missing body and a network failure each only show a toast,
 * and any other code changes nothing.
 */
package com.obtelix.ledongfb.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.LoginActivity;
import com.obtelix.ledongfb.bean.MessageResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ImageStatusCallback implements Callback<MessageResponse> {

    final HomeFragment fragment;

    ImageStatusCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
        if (response.body() != null) {
            if (response.body().getRetCode().equals("200")) {
                // The content is a numeric string and has to parse as an int. For example, "3"
                // gives 3 > 0 and the unread icon, while "0" gives the none icon.
                if (Integer.parseInt(response.body().getRetContent()) > 0) {
                    fragment.messageButton.setImageResource(R.drawable.home_message_unread);
                } else {
                    fragment.messageButton.setImageResource(R.drawable.home_message_none);
                }
            } else if (response.body().getRetCode().equals("5")) {
                Toast.makeText(fragment.getActivity(), "请重新登录", Toast.LENGTH_SHORT).show();
                // The session token, user ids and login flag in the "config" store are blanked
                // before the activities are finished, so the login screen starts with no stored
                // session.
                SharedPreferenceUtil util = new SharedPreferenceUtil(fragment.getActivity());
                util.putString("config", "sessionToken", "");
                util.putBoolean("config", "loginState", false);
                util.putString("config", "userId", "");
                util.putString("config", "usid", "");
                ActivityStack.finishAll();
                Intent i = new Intent(fragment.getActivity(), LoginActivity.class);
                fragment.startActivity(i);
            } else if (response.body().getRetCode().equals("500")) {
                Toast.makeText(fragment.getActivity(), "服务异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The toast sits inside try/catch, so an exception from showing it, such as with a
            // detached fragment whose getActivity() is null, is only printed.
            try {
                Toast.makeText(fragment.getActivity(), "服务返回错误", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<MessageResponse> call, Throwable t) {
        try {
            Toast.makeText(fragment.getActivity(), "网络请求失败", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
