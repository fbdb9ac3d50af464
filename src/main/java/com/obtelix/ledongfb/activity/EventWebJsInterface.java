/*
 * Exposes methods to the page's JavaScript, forwarding share requests, image uploads and a return
 * action to the hosting event activity.
 */
package com.obtelix.ledongfb.activity;

import android.webkit.JavascriptInterface;

public class EventWebJsInterface {

    final EventWebActivity activity;

    public EventWebJsInterface(EventWebActivity activity) {
        this.activity = activity;
    }


    @JavascriptInterface
    public void sharePage(String message1) {
        activity.shareEventPrimary(message1);
    }

    @JavascriptInterface
    public void sharePage1(String message1, String message2) {
        activity.shareEventSecondary(message1);
    }


    @JavascriptInterface
    public void upload(int count) {
        // Reset the previous selection before opening the image selector
        activity.selectedCount = 0;

        activity.currentUrl = "";
        activity.selectedImages = null;
        activity.launchImageSelector(count);

    }


    @JavascriptInterface
    public void redMarked(){



    }

    @JavascriptInterface
    public void getAward(){

    }

    @JavascriptInterface
    public void returnIndex() {
        // Lets the page close the activity and return to the previous screen.
        activity.finish();
    }

}
