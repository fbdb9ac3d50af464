// Stand-in for ShareSDK (cn.sharesdk.framework, not on any registry here): hands out one Platform
// per name. It signs nobody in and shares nothing by itself.
// Test hook: answerNextComplete / answerNextError / answerNextCancel(platformName, ...) queue how the
// next showUser() or share() on that platform answers (each answer is used once, in order); with
// nothing queued the platform answers onError. reset() forgets platforms and queued answers.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    static final class Answer {
        String userId;
        String userName;
        Throwable error;
        boolean cancel;
    }

    private static final Map<String, Platform> platforms = new HashMap<>();
    private static final Map<String, ArrayDeque<Answer>> answers = new HashMap<>();

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    /** Test hook: the next action on platformName completes; showUser signs in userId / userName. */
    public static void answerNextComplete(String platformName, String userId, String userName) {
        Answer a = new Answer();
        a.userId = userId;
        a.userName = userName;
        queue(platformName, a);
    }

    /** Test hook: the next action on platformName fails with error. */
    public static void answerNextError(String platformName, Throwable error) {
        Answer a = new Answer();
        a.error = error;
        queue(platformName, a);
    }

    /** Test hook: the next action on platformName is cancelled. */
    public static void answerNextCancel(String platformName) {
        Answer a = new Answer();
        a.cancel = true;
        queue(platformName, a);
    }

    /** Test hook: forgets all platforms (listeners, signed-in accounts) and queued answers. */
    public static synchronized void reset() {
        platforms.clear();
        answers.clear();
    }

    private static synchronized void queue(String platformName, Answer answer) {
        ArrayDeque<Answer> q = answers.get(platformName);
        if (q == null) {
            q = new ArrayDeque<>();
            answers.put(platformName, q);
        }
        q.add(answer);
    }

    static synchronized Answer takeAnswer(String platformName) {
        ArrayDeque<Answer> q = answers.get(platformName);
        return q == null ? null : q.poll();
    }
}
