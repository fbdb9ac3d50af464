/*
 * Walks the launch path and the main screen under Robolectric. On first launch the welcome screen
 * leads to a three-page guide and then to main; on later launches it leads to a screen that
 * finishes and opens main directly. The tests also cover the four bottom tabs, the publish menu
 * before and after login, and leaving with two back presses. AppHost.run advances time so delayed
 * steps fire, and AppHost.next returns the activity a screen started. tapMenu opens the publish
 * dialog and reports which screen an entry starts, find locates a view by its text, and visible
 * names the single fragment that is showing.
 */
package com.obtelix.ledongfb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtelix.ledongfb.AppHost;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Welcome, guide on the first run only, main screen; main tabs, publish menu, back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        AppHost.start();
    }

    @Test
    public void welcomeShowsGuideOnFirstRunOnlyThenMain() {
        Activity welcome = AppHost.launch();
        // The welcome screen only moves on after 2500 ms of AppHost time; the screen it starts is
        // checked by the simple name SplashActivity.
        AppHost.run(2500);
        Activity guide = AppHost.next(welcome);
        assertEquals("SplashActivity", guide.getClass().getSimpleName());
        assertTrue(welcome.isFinishing());
        AppHost.run(500);
        // Another 500 ms with nothing started shows the guide waits for the user rather than
        // moving on by itself.
        assertEquals(null, AppHost.next(guide));
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        AppHost.run(300);
        // After the jump without smooth scrolling, the pager's last child holds the header that
        // leaves the guide.
        View last = ((ViewGroup) pager.getChildAt(pager.getChildCount() - 1)).findViewById(R.id.header);
        last.performClick();
        Activity main = AppHost.next(guide);
        assertTrue(main instanceof MainActivity);
        assertTrue(AppHost.texts(main).contains("首页 | 赛事 | 球队 | 我的"));

        // This second launch relies on state left by the first run in the same test, so the two
        // halves must stay in this order.
        Activity again = AppHost.launch();
        AppHost.run(2500);
        Activity splash = AppHost.next(again);
        assertTrue(splash.isFinishing());
        assertTrue(AppHost.next(splash) instanceof MainActivity);
    }

    @Test
    public void tabsSwitchFragmentsAndBackTwiceLeaves() {
        MainActivity main = (MainActivity) AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // shown and tabs are paired by index; the final rb_video checks that the first tab can be
        // returned to after the others.
        String[] shown = {"HomeFragment", "GameListFragment", "BallTeamFragment", "PersonalFragment", "HomeFragment"};
        int[] tabs = {R.id.rb_video, R.id.rb_news, R.id.rb_ballteam, R.id.rb_personal, R.id.rb_video};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppHost.run(300);
            assertEquals(shown[i], visible(main));
        }

        // Both presses are dispatched with no AppHost.run between them; the first only shows a
        // toast and keeps main open, and the second finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void publishMenuLeadsToLoginUntilLoggedIn() {
        // Built through a Robolectric controller rather than AppHost.open so that the intent
        // started after login can be delivered back with newIntent.
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        for (String entry : new String[]{"视频", "活动", "直播", "圈子"}) {
            assertEquals("LoginActivity", tapMenu(main, entry));
        }
        assertTrue(AppHost.login("13800000001", "abc123"));
        // Logging in starts main again with tag 200; delivering that intent to the same instance
        // is what lets the menu entries open their real screens.
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(200, home.getIntExtra("tag", 0));
        shown.newIntent(home);
        assertEquals("VideoActivity", tapMenu(main, "视频"));
        assertEquals("InvolvementActivity", tapMenu(main, "活动"));
        assertEquals("LiveActivity", tapMenu(main, "直播"));
        assertEquals("CircleWebActivity", tapMenu(main, "圈子"));
    }

    /**
     * Opens the publish dialog, clicks the entry whose text matches, checks the dialog closed, and
     * returns the started class without its package; for example ".activity.LiveActivity" becomes
     * "LiveActivity", because the greedy pattern strips everything up to the last dot.
     */
    private static String tapMenu(MainActivity main, String entry) {
        main.findViewById(R.id.iv_menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        View item = find(menu.getWindow().getDecorView(), entry);
        assertNotNull(entry, item);
        item.performClick();
        assertFalse(menu.isShowing());
        Intent started = shadowOf(main).getNextStartedActivity();
        return started.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string; contentEquals compares any CharSequence, styled text included, and null means
     * no match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Skips null slots in the fragment list and fails if more than one fragment is visible at
     * once; it returns null when none is visible.
     */
    private static String visible(FragmentActivity main) {
        String name = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isVisible()) {
                assertEquals(null, name);
                name = f.getClass().getSimpleName();
            }
        }
        return name;
    }
}
