/*
 * Bridges script in the circle web page to its hosting activity: each annotated method can be
 * called from page JavaScript and forwards to the activity, to close it, start an image pick or
 * open a share dialog.
 */
package com.obtelix.ledongfb.activity;

import android.webkit.JavascriptInterface;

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
        // Camera and storage permissions are requested before the picker opens.
        activity.requestCameraPermissions();
        // The type value goes to showImageSourceDialog unchanged, and this class gives it no
        // meaning of its own.
        activity.showImageSourceDialog(type);
    }

    @JavascriptInterface
    public void sharePage(String body){
        activity.showShareDialog(body);
    }
}
