// Stand-in for the NetEase live streaming SDK's logger (com.netease.LSMediaCapture.lsLogUtil): writes each line
// to logcat under its level name.
package com.netease.LSMediaCapture;

import android.util.Log;

public class lsLogUtil {
    private static final String TAG = "lsLogUtil";

    public void logUtil(int level, String info, String levelName) {
        Log.i(TAG, levelName + ": " + info);
    }
}
