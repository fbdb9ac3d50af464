// Stand-in for ShareSDK (cn.sharesdk.framework, not on any registry here): hears how a platform
// action ended. The stand-in only ever answers what a test set with ShareSDK.answerNext*().
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
