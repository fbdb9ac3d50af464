/*
 * Receives the page's reply to a bridge call, passes it to the web screen, then hides the loading
 * indicator.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class JsBridgeCallback implements CallBackFunction {
    final EventWebActivity activity;

    JsBridgeCallback(EventWebActivity eventWebActivity) {
        activity = eventWebActivity;
    }

    public void onCallBack(String str) {
        activity.onJsMessage(str);
        activity.mLoading.setVisibility(View.GONE);
    }
}
