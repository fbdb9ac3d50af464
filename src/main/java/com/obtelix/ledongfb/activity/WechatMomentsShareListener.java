/*
 * Receives the WeChat Moments share result for a live stream being created. Completion posts empty
 * message 1 to the create-live screen's handler and cancel shows a toast. An error does neither,
 * so the screen gets no signal.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class WechatMomentsShareListener implements PlatformActionListener {
    final CreateLiveCallback callback;

    WechatMomentsShareListener(CreateLiveCallback createLiveCallback) {
        callback = createLiveCallback;
    }

    public void onCancel(Platform platform, int i) {
        Toast.makeText(callback.activity, "微信分享已取消", Toast.LENGTH_SHORT).show();
    }

    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        callback.activity.handler.sendEmptyMessage(1);
    }

    public void onError(Platform platform, int i, Throwable throwable) {
    }
}
