/*
 * Passes each JavaScript bridge message to the web activity's onJsMessage, then answers the
 * calling page with the same fixed reply string that CircleBridgeHandler sends.
 */
package com.obtelix.ledongfb.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class CircleWebBridgeHandler implements BridgeHandler {
    final CircleWebActivity activity;

    CircleWebBridgeHandler(CircleWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        activity.onJsMessage(data);
        function.onCallBack("返回给Toast的alert");
    }
}
