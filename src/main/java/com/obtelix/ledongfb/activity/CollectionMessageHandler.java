/*
 * Message handler that updates CollectionActivity on the thread that created it, chosen by
 * msg.what. Codes 1 and 2 raise or lower the delete-selection count shown as "(n)". Code 3 copies
 * video details from the bundle and opens the video. Code 4 copies follow data and toggles the
 * follow state. Other codes are ignored.
 */
package com.obtelix.ledongfb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class CollectionMessageHandler extends Handler {
  final CollectionActivity activity;

  CollectionMessageHandler(CollectionActivity activity) {
    this.activity = activity;
  }

  @Override public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        activity.selectedCount = activity.selectedCount + 1;
        activity.tvDeleteNum.setText("(" + activity.selectedCount + ")");
        break;

      case 2:
        // The count never goes below zero: a 2 that arrives at 0 leaves it at 0 and just redraws
        // "(0)".
        if (activity.selectedCount != 0) {
          activity.selectedCount = activity.selectedCount - 1;
        }
        activity.tvDeleteNum.setText("(" + activity.selectedCount + ")");

        break;
      case 3:
        // The bundle values are stored on the activity before openVideo is called, and an absent
        // key yields null.
        Bundle bundle = msg.getData();
        activity.videoId = bundle.getString("videoId");
        activity.videoUrl = bundle.getString("videoUrl");
        activity.videoTitle = bundle.getString("videoTitle");
        activity.videoIntroduce = bundle.getString("videoIntroduce");
        activity.videoCountComment = bundle.getString("videoCountComment");
        activity.openVideo();

        break;
      case 4:
        bundle = msg.getData();
        activity.videoUserId = bundle.getString("videoUserId");
        activity.uploadUserType = bundle.getString("uploadUserType");
        // The status is read from the bundle key "getAttenStatus". A value of "0" calls
        // addAttention and "1" calls cancelAttention; null or any other value does nothing.
        activity.attentionStatus = bundle.getString("getAttenStatus");

        if (activity.attentionStatus != null) {
          if (activity.attentionStatus.equals("0")) {
            activity.addAttention();
          } else if (activity.attentionStatus.equals("1")) {
            activity.cancelAttention();
          }
        }
        break;
    }
  }
}
