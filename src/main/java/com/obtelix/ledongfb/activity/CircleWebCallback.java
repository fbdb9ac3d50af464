/*
 * Receives the string the JsBridge web page hands back and passes it to
 * CircleWebActivity.onJsMessage. Only after that call returns does it hide the mLoading indicator.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class CircleWebCallback implements CallBackFunction {
    final CircleWebActivity activity;

    CircleWebCallback(final CircleWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(String s) {
        activity.onJsMessage(s);
        activity.mLoading.setVisibility(View.GONE);
    }
}
