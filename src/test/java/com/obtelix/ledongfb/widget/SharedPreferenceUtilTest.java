/*
 * Robolectric tests of SharedPreferenceUtil: what it returns when nothing is stored, and that
 * values written through it land in the named SharedPreferences file, where a new instance or the
 * platform API reads them.
 */
package com.obtelix.ledongfb.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceUtilTest {

    /** Nothing stored yet: a logged-out user with no token, and the first run still ahead. */
    @Test
    public void unsetValuesReadAsLoggedOutFirstRun() {
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(RuntimeEnvironment.getApplication());
        // A missing string falls back to an empty string rather than null, and a missing boolean
        // reads false.
        assertEquals("", prefs.getString("config", "sessionToken"));
        assertFalse(prefs.getBoolean("config", "loginState"));
        // getBooleanDef returns the caller's default when the key is absent, which is how a first
        // run reads as still ahead.
        assertTrue(prefs.getBooleanDef("config", "isFirst", true));
    }

    /** Values written through one instance are read by another from the same named file. */
    @Test
    public void valuesAreKeptInTheNamedFile() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil writer = new SharedPreferenceUtil(context);
        writer.putString("config", "userId", "u1");
        writer.putBoolean("config", "loginState", true);
        writer.putBoolean("config", "isFirst", false);
        // A second instance proves the values were written to the file rather than held in the
        // writer.
        SharedPreferenceUtil reader = new SharedPreferenceUtil(context);
        assertEquals("u1", reader.getString("config", "userId"));
        assertTrue(reader.getBoolean("config", "loginState"));
        assertFalse(reader.getBooleanDef("config", "isFirst", true));
        // Reading through Context.getSharedPreferences shows that the first argument is the file
        // name and the key is stored unchanged.
        assertEquals("u1", context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("userId", null));
    }
}
