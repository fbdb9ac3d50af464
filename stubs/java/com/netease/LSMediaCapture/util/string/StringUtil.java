// Working replacement for the NetEase live streaming (capture) SDK's string helper (com.netease.LSMediaCapture.util.string).
package com.netease.LSMediaCapture.util.string;

public class StringUtil {
    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
