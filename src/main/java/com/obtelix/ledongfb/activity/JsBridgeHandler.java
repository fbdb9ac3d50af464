/*
 * Bridge handler for messages sent from the page. The text goes to the web screen, then a fixed
 * reply string is sent back to the page.
 */
package com.obtelix.ledongfb.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class JsBridgeHandler implements BridgeHandler {
    final EventWebActivity activity;

    JsBridgeHandler(EventWebActivity eventWebActivity) {
        activity = eventWebActivity;
    }

    public void handler(String str, CallBackFunction function) {
        activity.onJsMessage(str);
        function.onCallBack("返回给Toast的alert");
    }
}
