// Stand-in for the analytics agent (not on any registry here): it sends nothing anywhere; with
// debug mode on it logs each call.
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public class PageTracker {
    public enum ScenarioType { E_UM_NORMAL }

    private static boolean debug;

    public static void onResume(Context context) {
        log("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("onPause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        log("onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        log("onPageEnd " + page);
    }

    public static void onProfileSignIn(String userId) {
        log("onProfileSignIn " + userId);
    }

    public static void onProfileSignIn(String provider, String userId) {
        log("onProfileSignIn " + provider + " " + userId);
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void openActivityDurationTrack(boolean open) {
        log("openActivityDurationTrack " + open);
    }

    public static void setScenarioType(Context context, ScenarioType type) {
        log("setScenarioType " + type);
    }

    private static void log(String message) {
        if (debug) {
            Log.d("PageTracker", message);
        }
    }
}
