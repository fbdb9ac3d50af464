/*
 * Starts WeChat sign-in through ShareSDK when its view is clicked, setting thirdAccountType to "0"
 * and passing results to a WechatPlatformActionListener built around this listener.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 微信登录
 */

class WechatLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    WechatLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {


        Platform wechat = ShareSDK.getPlatform(activity, Wechat.NAME);
        activity.thirdAccountType = "0";

        wechat.setPlatformActionListener(new WechatPlatformActionListener(this));
        //判断该平台的授权信息是否存在
        if (wechat.isValid()) {
            // Any stored WeChat authorization is removed first, so the following showUser(null)
            // goes through authorization again.
            wechat.removeAccount(true);
        }
        wechat.showUser(null);

    }
}
