// Stand-in for ShareSDK's QZone platform (cn.sharesdk.tencent.qzone, not on any registry here):
// names the platform for ShareSDK.getPlatform() and carries its ShareParams; the platform itself
// is cn.sharesdk.framework.Platform.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone {
    public static final String NAME = "QZone";

    public static class ShareParams extends Platform.ShareParams {
    }
}
