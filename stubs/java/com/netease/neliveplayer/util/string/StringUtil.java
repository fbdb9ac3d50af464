// Working replacement for the NetEase live player SDK's string helper (com.netease.neliveplayer.util.string).
package com.netease.neliveplayer.util.string;

public class StringUtil {
    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
