/*
 * Web view client from the JS bridge library that keeps the event page activity it serves; it adds
 * no behaviour.
 */
package com.obtelix.ledongfb.activity;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class EventWebBridge extends com.github.lzyzsd.jsbridge.BridgeWebViewClient {

    final EventWebActivity activity;

    public EventWebBridge(EventWebActivity activity, BridgeWebView webView) {
        super(webView);
        this.activity = activity;
    }


}
