package com.obtelix.ledongfb.activity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * Binds the bridge client to the given web view; the activity reference is kept but never read
 * here.
 */
public class CircleWebViewClient extends BridgeWebViewClient {
    final MyCircleActivity activity;

    public CircleWebViewClient(MyCircleActivity activity, BridgeWebView webView) {
        super(webView);
        this.activity = activity;
    }
}
