// Stand-in for ShareSDK's WeChat Moments platform (cn.sharesdk.wechat.moments, not on any registry
// here): names the platform for ShareSDK.getPlatform(); the platform itself is
// cn.sharesdk.framework.Platform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
