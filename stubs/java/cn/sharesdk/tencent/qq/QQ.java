// Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq, not on any registry here): names
// the platform for ShareSDK.getPlatform() and carries its ShareParams; the platform itself is
// cn.sharesdk.framework.Platform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ {
    public static final String NAME = "QQ";

    public static class ShareParams extends Platform.ShareParams {
    }
}
