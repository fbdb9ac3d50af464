/*
 * Routes the home screen's message button by the stored login flag. When the flag is set, it sets
 * Constans.ISLOGIN and opens a web view of the message list page for the stored user id. Otherwise
 * it clears Constans.ISLOGIN and opens the login screen.
 */
package com.obtelix.ledongfb.fragment;

import android.content.Intent;
import android.view.View;

import com.obtelix.ledongfb.activity.LoginActivity;
import com.obtelix.ledongfb.activity.WebActivity;
import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

class MessageClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    MessageClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SharedPreferenceUtil sp = new SharedPreferenceUtil(fragment.getActivity());
        // The stored boolean alone decides the branch; the session token is not read here.
        boolean loginState = sp.getBoolean("config", "loginState");
        if (loginState == true) {
            Constans.ISLOGIN = true;
            Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
            String mUserId = sp.getString("config", "userId");
            String url = "http://h5.example/mobileH5/";
            url += "news-list.html";
            // The stored user id becomes a query parameter. For example, user id 42 gives a URL
            // ending in news-list.html?userId=42.
            url += "?userId=" + mUserId;
            intent.putExtra("title", "消息中心");
            intent.putExtra("url", url);
            fragment.startActivity(intent);
        } else {
            Constans.ISLOGIN = false;
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
