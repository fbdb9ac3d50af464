/*
 * A BridgeWebViewClient for the circle web screen that hands the BridgeWebView to the library
 * client and keeps the owning activity.
 */
package com.obtelix.ledongfb.activity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class CircleWebBridge extends BridgeWebViewClient {

    final CircleWebActivity activity;

    public CircleWebBridge(CircleWebActivity activity, final BridgeWebView webView) {
        super(webView);
        this.activity = activity;
    }

}
