/*
 * Handles a message from the web page's JavaScript bridge by showing its data as a toast in the
 * circle activity, then answers the calling page with a fixed reply string.
 */
package com.obtelix.ledongfb.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class CircleBridgeHandler implements BridgeHandler {
    final MyCircleActivity activity;

    CircleBridgeHandler(MyCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        activity.showToast(data);
        function.onCallBack("返回给Toast的alert");
    }
}
