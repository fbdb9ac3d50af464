// Working replacement for the NetEase live player SDK's GSLB result holder (com.netease.neliveplayer.proxy):
// what NEGslbManager fills in from the GSLB answer. Members are those the project's code uses.
package com.netease.neliveplayer.proxy;

public class NEGslbOutParam {
    /** CDN that serves the pull address. */
    public enum CND_TYPE { SERVER_AUTO, WANGSU, DILIAN }

    /** Pull address to play: the one asked for, or the one the GSLB answer names. */
    public String url;
    public String requestID;
    public CND_TYPE cdnType = CND_TYPE.SERVER_AUTO;
    /** The GSLB answer as parsed. */
    public NEServer2SDKParam retSDKParam;
}
