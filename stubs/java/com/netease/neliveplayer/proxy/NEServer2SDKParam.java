// Working replacement for the NetEase live player SDK's server-to-SDK parameters (com.netease.neliveplayer.proxy):
// the values a GSLB or down-tactics answer carries, as NESDKParam parses them.
package com.netease.neliveplayer.proxy;

public class NEServer2SDKParam {
    // GSLB answer
    public String requestID;
    public String pullUrl;
    public String cdnType;
    // down tactics answer (milliseconds, buffer sizes)
    public int m_launch_delay;
    public int m_buffer_time;
    public int m_jitter_buffer_size;
}
