/*
 * Checks the statistics reports through LocalProxy. Each test sets the session details once, sends
 * a connection-status or series report, parses the JSON body the proxy caught, and checks both the
 * fields and the callbacks the player received. A new proxy for each test keeps lastBody from
 * carrying over between tests.
 */
package com.netease.neliveplayer;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NEStatisticsLogTest {
    private LocalProxy stats;
    private final StringBuilder heard = new StringBuilder();
    /**
     * Overrides only the four report callbacks, and each one appends a tag, so the order of
     * results can be checked as a single string.
     */
    private final NEMediaPlayer player = new NEMediaPlayer() {
        @Override public void sendConnectionStatusFinished() { heard.append("conn ok;"); }
        @Override public void sendConnectionStatusError() { heard.append("conn error;"); }
        @Override public void onStatisticsLogFinished() { heard.append("log ok;"); }
        @Override public void onStatisticsLogError() { heard.append("log error;"); }
    };
    private final NEStatisticsLog log = new NEStatisticsLog();

    @Before
    public void start() throws Exception {
        stats = new LocalProxy();
        log.setStaticsInfo("2017-05-01 10:00:00", "1.0", "http://v1.live.example/live/a.flv", "CNC", null,
                "CMCC", "dev-1", "wifi", "s-1", true);
    }

    @After
    public void stop() {
        stats.close();
    }

    @Test
    public void connectionStatusReportCarriesTheSessionFields() throws Exception {
        log.sendConnStatus(player, 1234L, 80, 2);
        JSONObject sent = new JSONObject(stats.lastBody);
        assertEquals("http://sdkstats.example/sdkstats/report/type=4?version=1", stats.lastUri);
        assertEquals("dev-1", sent.getString("device_id"));
        assertEquals("s-1", sent.getString("session_id"));
        assertEquals("unknown", sent.getString("request_id"));
        assertEquals("http://v1.live.example/live/a.flv", sent.getString("pull_url"));
        assertEquals("true", sent.getString("hardware"));
        assertEquals("2", sent.getString("connectStats"));
        assertEquals("1234", sent.getString("print_time"));
        assertEquals("80", sent.getString("phone_power"));
        // Before any series is logged, the connection report carries a zero bit rate and a 0x0
        // resolution.
        assertEquals("0", sent.getString("real_v_kbps"));
        assertEquals("0x0", sent.getString("real_v_res"));
        // The same report answered with 503 reaches the error callback instead, so heard goes from
        // "conn ok;" to "conn ok;conn error;".
        stats.status = 503;
        log.sendConnStatus(player, 1235L, 80, 2);
        assertEquals("conn ok;conn error;", heard.toString());
    }

    @Test
    public void statisticsLogJoinsEachSeries() throws Exception {
        log.sendConnStatus(player, 1L, 1, 1);
        int[] three = {10, 20, 30};
        // Each array arrives in its field joined by ", ", so {100, 200, 300} becomes "100, 200,
        // 300"; the resolution is sent as given.
        log.sendLog(new long[] {100, 200, 300}, "1280x720", three, three, new int[] {500, 600}, three, three, three,
                three, three, three, new int[] {90, 89, 88});
        JSONObject sent = new JSONObject(stats.lastBody);
        assertEquals("100, 200, 300", sent.getString("print_time"));
        assertEquals("500, 600", sent.getString("real_v_kbps"));
        assertEquals("90, 89, 88", sent.getString("phone_power"));
        assertEquals("1280x720", sent.getString("real_v_res"));
        // An empty series cannot be joined: the player hears of the failed send.
        log.sendLog(new long[0], "0x0", three, three, three, three, three, three, three, three, three, three);
        // "conn ok" comes from the first sendConnStatus, "log ok" from the full series and "log
        // error" from the empty one.
        assertEquals("conn ok;log ok;log error;", heard.toString());
    }
}
