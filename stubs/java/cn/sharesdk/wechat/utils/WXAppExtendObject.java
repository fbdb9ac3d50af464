// Stand-in for the WeChat SDK's app-extend media object (cn.sharesdk.wechat.utils, not on any
// registry here): carries the extInfo string WeChat starts the app with.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
