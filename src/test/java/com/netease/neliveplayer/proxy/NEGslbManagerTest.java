/*
 * Drives the pull-address lookup and the buffer-settings request through LocalProxy, with ask
 * setting the status and body to answer before each call. The checks cover what is sent (the
 * requested address and the app package name) and how a good answer fills NEGslbOutParam. They
 * also cover how each CDN name is mapped, and that a failed, unreadable or incomplete answer
 * leaves the requested address, a null request id and SERVER_AUTO.
 */
package com.netease.neliveplayer.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.neliveplayer.LocalProxy;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NEGslbManagerTest {
    private static final String PULL = "http://v1.live.example/live/abc.flv";
    private LocalProxy gslb;

    @Before
    public void start() throws Exception {
        gslb = new LocalProxy();
    }

    @After
    public void stop() {
        gslb.close();
    }

    /**
     * The result is read right after makeRequest returns, so the proxy's status and answer must be
     * set before the call.
     */
    private NEGslbOutParam ask(int status, String answer) {
        gslb.status = status;
        gslb.answer = answer;
        NEGslbOutParam out = new NEGslbOutParam();
        new NEGslbManager().makeRequest(PULL, out, RuntimeEnvironment.getApplication());
        return out;
    }

    @Test
    public void gslbAnswerNamesTheAddressAndCdn() throws Exception {
        NEGslbOutParam out = ask(200, "{\"requestId\":\"r1\",\"pullUrl\":\"http://cdn.example/abc.flv\",\"cdnType\":\"CNC\"}");
        assertEquals("http://gslb.live.example/getpullurl", gslb.lastUri);
        JSONObject request = new JSONObject(gslb.lastBody);
        assertEquals(PULL, request.getString("pullUrl"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                request.getJSONObject("sdkParas").getString("packageName"));
        // The answer's pullUrl replaces the requested address, and its "CNC" becomes WANGSU.
        assertEquals("http://cdn.example/abc.flv", out.url);
        assertEquals("r1", out.requestID);
        assertEquals(NEGslbOutParam.CND_TYPE.WANGSU, out.cdnType);
    }

    @Test
    public void cdnTypeBranches() {
        NEGslbOutParam keep = ask(200, "{\"requestId\":\"r2\",\"pullUrl\":\"\",\"cdnType\":\"dnion\"}");
        // An empty pullUrl keeps PULL, but cdnType is still read: "dnion" gives DILIAN, and a name
        // with no mapping, such as "Unknown", gives SERVER_AUTO.
        assertEquals(PULL, keep.url);
        assertEquals(NEGslbOutParam.CND_TYPE.DILIAN, keep.cdnType);
        NEGslbOutParam auto = ask(200, "{\"requestId\":\"r3\",\"pullUrl\":\"http://a.example/x\",\"cdnType\":\"Unknown\"}");
        assertEquals("http://a.example/x", auto.url);
        assertEquals(NEGslbOutParam.CND_TYPE.SERVER_AUTO, auto.cdnType);
    }

    @Test
    public void failedOrUnreadableAnswersKeepTheRequestedAddress() {
        // A 500 status, a body that is not JSON and a body without requestId all end the same way,
        // even when the body carries a pullUrl.
        for (NEGslbOutParam out : new NEGslbOutParam[] {
                ask(500, "{\"requestId\":\"r5\",\"pullUrl\":\"http://b.example/x\"}"),
                ask(200, "not json"),
                ask(200, "{\"pullUrl\":\"http://b.example/x\"}") }) {
            assertEquals(PULL, out.url);
            assertNull(out.requestID);
            assertEquals(NEGslbOutParam.CND_TYPE.SERVER_AUTO, out.cdnType);
        }
    }

    @Test
    public void downTacticsAnswerGivesBufferSettings() {
        // The status stays at the 200 that each new LocalProxy starts with; the three numbers come
        // back in the matching NEServer2SDKParam fields.
        gslb.answer = "{\"launchDelay\":300,\"bufferTime\":1500,\"jitterBufferSize\":4}";
        NEServer2SDKParam param = new NEDownTacticsManager().makeRequest(PULL, RuntimeEnvironment.getApplication());
        assertTrue(gslb.lastUri.endsWith("/sdk/metadata"));
        assertEquals(300, param.m_launch_delay);
        assertEquals(1500, param.m_buffer_time);
        assertEquals(4, param.m_jitter_buffer_size);
    }
}
