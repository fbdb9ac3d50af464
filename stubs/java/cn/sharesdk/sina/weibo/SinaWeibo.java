// Stand-in for ShareSDK's Sina Weibo platform (cn.sharesdk.sina.weibo, not on any registry here):
// names the platform for ShareSDK.getPlatform() and carries its ShareParams; the platform itself
// is cn.sharesdk.framework.Platform.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    public static class ShareParams extends Platform.ShareParams {
    }
}
