/*
 * Starts Weibo sign-in through ShareSDK when its view is clicked, setting thirdAccountType to "2"
 * and routing results through a SinaPlatformActionListener that wraps this listener.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

/**
 * sina登录
 */

class SinaLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    SinaLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Platform sina = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
        activity.thirdAccountType = "2";

        sina.setPlatformActionListener(new SinaPlatformActionListener(this));
        //判断该平台的授权信息是否存在
        if (sina.isValid()) {
            // A stored Weibo authorization is cleared first, so showUser(null) must authorize
            // again.
            sina.removeAccount(true);
        }
        sina.showUser(null);
    }
}
