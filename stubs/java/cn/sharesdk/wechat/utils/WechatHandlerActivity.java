// Stand-in for ShareSDK's WeChat callback activity (cn.sharesdk.wechat.utils, not on any registry
// here): with no WeChat app there is no request to read, so it calls neither hook and closes at once.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** WeChat asked the app for a message. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat brought a message for the app to show. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
