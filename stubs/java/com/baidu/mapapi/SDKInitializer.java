// Stand-in for the Baidu map SDK (com.baidu.mapapi, not on any registry here): there is no map
// engine to start, so initialize does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
