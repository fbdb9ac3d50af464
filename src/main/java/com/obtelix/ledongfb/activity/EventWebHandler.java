/*
 * Handler that builds up upload results in the web screen's shared fields. Upload callbacks post
 * to it with what set to 1, and other message codes are ignored.
 */
package com.obtelix.ledongfb.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Collects uploaded image URLs and passes them to the page once every upload is done.
 */
class EventWebHandler extends Handler {
    final EventWebActivity activity;

    EventWebHandler(EventWebActivity eventWebActivity) {
        activity = eventWebActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                String uploadedImage = msg.getData().getString("uploaded");
                // A comma follows each URL: uploads a then b give "a,b,", and the last comma is
                // cut off before the page is called, giving "a,b".
                activity.currentUrl = activity.currentUrl + uploadedImage + ",";
                activity.selectedCount = activity.selectedCount + 1;
                // The page is called only when the count reaches the number of selected images. An
                // upload that fails and never posts a message therefore keeps the call from
                // happening.
                if (activity.selectedCount == activity.selectedImages.size())
                    activity.callJs(activity.currentUrl.substring(0, activity.currentUrl.length() - 1));
            }
        }
    }
}
