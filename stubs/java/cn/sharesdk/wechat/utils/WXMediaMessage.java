// Stand-in for the WeChat SDK message type ShareSDK hands on (cn.sharesdk.wechat.utils, not on any
// registry here): a message carrying one media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
