package com.obtelix.ledongfb.activity;

import android.webkit.JavascriptInterface;

/**
 * Methods callable from page JavaScript; they run on a WebView background thread, not the UI
 * thread.
 */
public class CircleWebJsInterface {

    final CircleWebActivity activity;

    public CircleWebJsInterface(CircleWebActivity activity){
        this.activity = activity;
    }

    @JavascriptInterface
    public void returnIndex(){
        activity.finish();
    }

    @JavascriptInterface
    public void upload(int type){
        // Upload state is prepared before the picker opens for the given type.
        activity.prepareUpload();
        activity.openChoice(type);
    }

    @JavascriptInterface
    public void sharePage(String body){
        activity.sharePage(body);
    }
}
