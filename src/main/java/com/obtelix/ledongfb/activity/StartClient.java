/*
 * WebView client for the circle activity that adds nothing to the JavaScript bridge client except
 * a reference to the activity.
 */
package com.obtelix.ledongfb.activity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class StartClient extends BridgeWebViewClient {
    final MyCircleActivity activity;

    public StartClient(MyCircleActivity activity, BridgeWebView webView) {
        super(webView);
        this.activity = activity;
    }
}
