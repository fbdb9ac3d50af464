/*
 * Checks the conditions that decide whether something may go ahead, judged by elapsed time, an
 * interval policy, a timeout or the active network. It also checks how DebugLog splits and formats
 * its output. Time conditions are given a SessionRecord whose lastTime lies a set span before now,
 * so each case falls clearly on one side of its threshold.
 */
package app.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConditionsTest {

    /**
     * lastTime is taken from the real clock, so the spans chosen stay well away from each
     * threshold and the few milliseconds a test takes cannot change the outcome.
     */
    private static SessionRecord sentAgo(long millis) {
        SessionRecord record = new SessionRecord();
        record.lastTime = System.currentTimeMillis() - millis;
        return record;
    }

    /**
     * DebugLog.enabled is static, so it is switched off after each test to keep one test's setting
     * from reaching the next.
     */
    @After
    public void disableLog() {
        DebugLog.enabled = false;
    }

    @Test
    public void fixedIntervalsFireOnceTheirTimeHasPassed() {
        // The flag passed to isSatisfied is mixed across the cases, so these outcomes rest on
        // elapsed time alone: 16 s passes the short interval and 5 s does not.
        assertTrue(new ShortIntervalCondition(sentAgo(16_000)).isSatisfied(false));
        assertFalse(new ShortIntervalCondition(sentAgo(5_000)).isSatisfied(true));
        assertTrue(new ThreeHourCondition(sentAgo(3 * 3600_000L + 1000)).isSatisfied(false));
        assertFalse(new ThreeHourCondition(sentAgo(3600_000L)).isSatisfied(true));
        assertTrue(new DailyCondition(sentAgo(24 * 3600_000L)).isSatisfied(false));
        assertFalse(new DailyCondition(sentAgo(23 * 3600_000L)).isSatisfied(true));
    }

    @Test
    public void configurableIntervalFallsBackToMinimumOutOfRange() {
        SessionRecord record = sentAgo(100_000);
        // 100 s is short of the hour asked for, while on the next line a full hour passes.
        assertFalse(new ConfigurableIntervalCondition(record, 3600_000L).isSatisfied(true));
        assertTrue(new ConfigurableIntervalCondition(sentAgo(3600_000L), 3600_000L).isSatisfied(false));
        // 2 days and 10 s are out of range: both become 90 s.
        assertTrue(new ConfigurableIntervalCondition(record, 2 * 24 * 3600_000L).isSatisfied(false));
        // The 10 s asked for is raised to the 90 s minimum, and 20 s falls short of 90 s even
        // though it exceeds 10 s.
        assertFalse(new ConfigurableIntervalCondition(sentAgo(20_000), 10_000).isSatisfied(false));
    }

    @Test
    public void dynamicIntervalReadsThePolicyOnEveryCheck() {
        // One-element arrays let the anonymous policy read values that the test changes later.
        final long[] interval = {60_000};
        final boolean[] valid = {true};
        IntervalPolicy policy = new IntervalPolicy() {
            public long getIntervalMillis() { return interval[0]; }
            public boolean isValid() { return valid[0]; }
        };
        DynamicIntervalCondition condition = new DynamicIntervalCondition(sentAgo(30_000), policy);
        assertFalse(condition.isSatisfied(true));
        // The same condition, 30 s after sending, fails against 60 s and passes once the policy
        // says 10 s, with no new condition built.
        interval[0] = 10_000;
        assertTrue(condition.isSatisfied(false));
        assertTrue(condition.isValid());
        valid[0] = false;
        assertFalse(condition.isValid());
    }

    @Test
    public void timeoutAndFlagConditions() {
        // A 60 s timeout has not run out, so the condition is unsatisfied but valid; a zero
        // timeout is satisfied at once and no longer valid.
        TimeoutCondition pending = new TimeoutCondition(60_000);
        assertFalse(pending.isSatisfied(true));
        assertTrue(pending.isValid());
        TimeoutCondition expired = new TimeoutCondition(0);
        assertTrue(expired.isSatisfied(false));
        assertFalse(expired.isValid());
        // PassThroughCondition returns its argument unchanged; AlwaysTrueCondition ignores it.
        assertTrue(new PassThroughCondition().isSatisfied(true));
        assertFalse(new PassThroughCondition().isSatisfied(false));
        assertTrue(new AlwaysTrueCondition().isSatisfied(false));
    }

    @Test
    public void connectivityFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityCondition condition = new ConnectivityCondition(context);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(condition.isSatisfied(false));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(condition.isSatisfied(true));
        // Having no active network at all counts as not connected.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(condition.isSatisfied(true));
    }

    @Test
    public void debugLogPrintsLongMessagesInChunksOnlyWhenEnabled() {
        StringBuilder message = new StringBuilder();
        // 4500 characters cycling through the alphabet, so chunk boundaries can be checked with
        // substring.
        for (int i = 0; i < 4500; i++) message.append((char) ('a' + i % 26));
        DebugLog.error(message.toString());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").isEmpty());

        DebugLog.enabled = true;
        DebugLog.error(message.toString());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MobclickAgent");
        // 4500 characters split into 2000, 2000 and 500.
        assertEquals(3, logs.size());
        assertEquals(message.substring(0, 2000), logs.get(0).msg);
        assertEquals(message.substring(4000), logs.get(2).msg);
        assertEquals(Log.ERROR, logs.get(2).type);

        DebugLog.warnFormatted("sent %d of %s", 3, "five");
        DebugLog.errorFormatted("Custom", "no format");
        DebugLog.errorFormatted("Custom", 42);   // not a String: reported through errorThrowable
        assertEquals("sent 3 of five", ShadowLog.getLogsForTag("MobclickAgent").get(3).msg);
        assertEquals("no format", ShadowLog.getLogsForTag("Custom").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").size() > 4);

        // a throwable's trace follows its message once, whether the message is empty or long
        Throwable thrown = new Throwable();
        StackTraceElement[] trace = thrown.getStackTrace();
        // errorThrowable adds one message entry plus one per trace element, and errorWithThrowable
        // adds three chunks plus the trace again: 1 + 3 = 4 entries plus twice the trace length.
        int before = ShadowLog.getLogsForTag("MobclickAgent").size();
        DebugLog.errorThrowable(thrown);
        DebugLog.errorWithThrowable(message.toString(), thrown);
        logs = ShadowLog.getLogsForTag("MobclickAgent");
        assertEquals(before + 4 + 2 * trace.length, logs.size());
        // The entry at index before is errorThrowable's message, so its trace starts one after it;
        // the second call's first chunk follows the whole first trace.
        assertEquals("\t\tat\t" + trace[0], logs.get(before + 1).msg);
        assertEquals(message.substring(0, 2000), logs.get(before + 1 + trace.length).msg);
        assertEquals("\t\tat\t" + trace[trace.length - 1], logs.get(logs.size() - 1).msg);
    }
}
