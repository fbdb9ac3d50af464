/*
 * A Handler that turns a message from the video detail screen into reply mode, storing the target
 * comment id and raising the soft keyboard.
 */
package com.obtelix.ledongfb.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

class CommentReplyHandler extends Handler {

    final VideoDetailActivity activity;

    CommentReplyHandler(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Message code 100 carries a "commentId" in its data bundle; any other code is
            // ignored.
            case 100:
                Bundle b = msg.getData();
                activity.commentId = b.getString("commentId");
                // A replyFlag of "1" marks the next comment as a reply to commentId.
                activity.replyFlag = "1";
                // Toggling the input method opens the keyboard so the user can type the reply
                // straight away.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.RESULT_SHOWN);
                break;
            default:
                break;
        }
    }
}
