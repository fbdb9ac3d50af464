// Stand-in for ShareSDK's WeChat platform (cn.sharesdk.wechat.friends, not on any registry here):
// names the platform for ShareSDK.getPlatform() and carries its ShareParams; the platform itself
// is cn.sharesdk.framework.Platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat {
    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
    }
}
