/*
 * Starts QQ sign-in through ShareSDK when its view is clicked, setting thirdAccountType to "1" and
 * handing results to a QqPlatformActionListener built around this listener.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

/**
 * qq登录
 */

class QqLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;


    QqLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Platform qq = ShareSDK.getPlatform(activity, QQ.NAME);
        activity.thirdAccountType = "1";
        qq.setPlatformActionListener(new QqPlatformActionListener(this));
        //判断该平台的授权信息是否存在
        if (qq.isValid()) {
            // Any stored QQ authorization is removed first, so showUser(null) below runs a fresh
            // authorization.
            qq.removeAccount(true);
        }
        qq.showUser(null);

    }
}
