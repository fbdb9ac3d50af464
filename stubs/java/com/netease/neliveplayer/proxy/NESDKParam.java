// Working replacement for the NetEase live player SDK's request/answer codec (com.netease.neliveplayer.proxy):
// builds the SDK description sent with GSLB and down-tactics requests and parses their JSON answers.
package com.netease.neliveplayer.proxy;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class NESDKParam {

    /** The SDK's own description of this device and app, sent with each request. */
    public static JSONObject getRequestJSON(Context context, String pullUrl) {
        JSONObject json = new JSONObject();
        try {
            json.put("pullUrl", pullUrl);
            json.put("platform", "Android");
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("model", Build.MODEL);
            json.put("packageName", context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** GSLB answer: {"requestId": ..., "pullUrl": optional, "cdnType": optional}; no requestId throws. */
    public static NEServer2SDKParam getServerParam(JSONObject json) throws JSONException {
        NEServer2SDKParam param = new NEServer2SDKParam();
        param.requestID = json.getString("requestId");
        param.pullUrl = json.optString("pullUrl", null);
        param.cdnType = json.optString("cdnType", null);
        return param;
    }

    /** Down-tactics answer: {"launchDelay": ms, "bufferTime": ms, "jitterBufferSize": n}; a missing key throws. */
    public static NEServer2SDKParam getDownServerParam(JSONObject json) throws JSONException {
        NEServer2SDKParam param = new NEServer2SDKParam();
        param.m_launch_delay = json.getInt("launchDelay");
        param.m_buffer_time = json.getInt("bufferTime");
        param.m_jitter_buffer_size = json.getInt("jitterBufferSize");
        return param;
    }
}
