/*
 * Exposes returnIndex to JavaScript in a WebView; when the page calls it, the circle activity
 * finishes.
 */
package com.obtelix.ledongfb.activity;

import android.webkit.JavascriptInterface;

public class MyJavaScriptInterface {

    final MyCircleActivity activity;

    public MyJavaScriptInterface(MyCircleActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void returnIndex() {
        activity.finish();
    }
}
