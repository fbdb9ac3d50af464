/*
 * Exercises the personal tab and the screens it reaches: login gating, own and others' follow and
 * fan lists, the likes ranking, messages, red packets, the more screen and the app update
 * download. Tests open screens through AppHost, click by id, and read texts, toasts, dialogs,
 * started intents and services, and notifications. The helpers pair each click with an idle of the
 * main looper, and tap also returns the screen the click started, through AppHost.next. The update
 * test builds UpdateService itself with Robolectric and waits until it stops itself.
 */
package com.obtelix.ledongfb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obtelix.ledongfb.AppHost;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.*;
import com.obtelix.ledongfb.service.UpdateService;
import com.obtelix.ledongfb.session.DownloadHelper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Personal tab, personal pages and follows, fans, likes and messages, red packets, more and update. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {

    /**
     * The update download address. The update test expects it in the service intent, reads it
     * again to compare bytes with the saved file, and swaps the version in it to get an address
     * that fails.
     */
    private static final String APK = "http://203.0.113.10:8081/p2c-webapps-wwwp/download/ledongfb-2.1.0.apk";

    /**
     * Calls AppHost.start before every test, so each one starts as a guest until it calls
     * AppHost.login.
     */
    @Before
    public void setUp() {
        AppHost.start();
    }

    /** ButterKnife lets one click through per looper turn: each tap ends with the looper run. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks, then idles the main looper; tearDown explains why each click must be followed by
     * this.
     */
    private static void click(Activity on, int id) {
        on.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same pairing of extras as key then value; an odd count throws at extras[k + 1]. It runs
     * AppHost.run(300) after opening.
     */
    private static Activity open(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int k = 0; k < extras.length; k += 2) {
            intent.putExtra(extras[k], extras[k + 1]);
        }
        Activity activity = AppHost.open(intent);
        AppHost.run(300);
        return activity;
    }

    /**
     * Clicks the personal radio button and returns the main activity itself, now showing that tab.
     */
    private static Activity personalTab() {
        Activity main = open(MainActivity.class);
        click(main, R.id.rb_personal);
        AppHost.run(300);
        return main;
    }

    /** Taps a view and returns the screen it started, opened and answered. */
    private static Activity tap(Activity on, int id) {
        click(on, id);
        Activity next = AppHost.next(on);
        AppHost.run(300);
        return next;
    }

    /**
     * Uses the on-screen child rather than a newly built view, so clicks on its buttons act on the
     * live row. It gives null when index is past the visible children.
     */
    private static View row(Activity on, int list, int index) {
        return ((ListView) on.findViewById(list)).getChildAt(index);
    }

    @Test
    public void personalTabShowsTheUserAndOpensEachEntry() {
        Activity main = personalTab();
        // As a guest the tab shows the login prompt. Red packets sends the user to login, while
        // fans opens its own screen and then toasts for a new login.
        assertTrue(AppHost.texts(main).contains("登录/注册"));
        assertEquals(LoginActivity.class, tap(main, R.id.me_rl_red_packet).getClass());
        // a guest's fans list: the server asks for a login and the list sends the user there
        assertTrue(tap(main, R.id.me_rl_fans) instanceof FansActivity);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());

        assertTrue(AppHost.login("13800000001", "abc123"));
        main = personalTab();
        String texts = AppHost.texts(main);
        assertFalse(texts.contains("登录/注册"));
        // Logged in, the header lists name, age, 1 follow, 2 fans, height and weight.
        assertTrue(texts, texts.contains("阿杰 | 28岁 | 1 | 关注 | 2 | 粉丝 | 身高 | 178cm | 体重 | 72kg"));
        // entries and screens are parallel arrays, so entries[k] must start screens[k]; both must
        // keep the same length and order.
        int[] entries = {R.id.me_rl_icon, R.id.me_rl_setup, R.id.me_rl_concern, R.id.me_rl_fans, R.id.me_rl_ball,
                R.id.me_rl_game, R.id.me_rl_circle, R.id.me_rl_live, R.id.me_rl_collection, R.id.me_rl_red_packet};
        Class<?>[] screens = {UserinfoSettingActivity.class, MoreActivity.class, ConcernActivity.class, FansActivity.class,
                MineTeamActivity.class, MyGameActivity.class, MyCircleActivity.class, MyLiveActivity.class,
                CollectionActivity.class, MyRedPacketActivity.class};
        for (int k = 0; k < entries.length; k++) {
            click(main, entries[k]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[k].getName(), started.getComponent().getClassName());
            // The circle entry opens a web page, so its url is also checked for the session
            // values.
            if (screens[k] == MyCircleActivity.class) {
                assertTrue(started.getStringExtra("url").contains("my_zone.html?isApp&10001&"));
            }
        }
    }

    @Test
    public void followAndUnfollowOnAPersonalPage() {
        // A guest tapping follow on a personal page is sent to login.
        Activity guest = open(PersonalPageActivity.class, "userId", "10003");
        guest.findViewById(R.id.score_text).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        assertTrue(AppHost.login("13800000001", "abc123"));
        // a fan's page, opened from the fans list
        Activity fans = tap(personalTab(), R.id.me_rl_fans);
        ((ListView) fans.findViewById(R.id.list_fans)).performItemClick(row(fans, R.id.list_fans, 1), 1, 1);
        // The second fan row opens that fan's page. The header starts with name, age, height,
        // weight, the follow button and counts of 1 and 1.
        Activity page = AppHost.next(fans);
        AppHost.run(300);
        assertTrue(AppHost.texts(page), AppHost.texts(page).startsWith("门神 | 年龄 | 31 | 身高 | 185cm | 体重 | 80kg | +关注 | 1 | 关注 | 1 | 粉丝"));
        assertTrue(AppHost.texts(page).contains("门将扑救训练"));
        // Follow toggles the label between followed and +follow. His fans list, opened fresh
        // through tap each time, shows the logged-in user only while followed.
        TextView follow = (TextView) page.findViewById(R.id.score_text);
        follow.performClick();
        AppHost.run(300);
        assertEquals("已关注", follow.getText().toString());
        assertTrue(AppHost.texts(tap(page, R.id.fans_layout)).contains("阿杰"));
        follow.performClick();
        AppHost.run(300);
        assertEquals("+关注", follow.getText().toString());
        assertFalse(AppHost.texts(tap(page, R.id.fans_layout)).contains("阿杰"));

        // a user with no videos: the page still names her, and follows and lists work for her
        page = open(PersonalPageActivity.class, "userId", "10004");
        // A user without videos gets a toast, but the header still fills in. The gender icon is
        // checked by the resource id recorded on its drawable.
        assertEquals("没有视频", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(page).startsWith("小雨 | 年龄 | 22"));
        assertEquals(R.drawable.ic_female, shadowOf(((ImageView) page.findViewById(R.id.gender_icon)).getDrawable()).getCreatedFromResId());
        page.findViewById(R.id.score_text).performClick();
        AppHost.run(300);
        // The regex strips everything up to the list's pull-to-refresh header and its separator,
        // leaving the single row: the follower's name and count.
        assertEquals("阿杰 | 2", AppHost.texts(tap(page, R.id.fans_layout)).replaceAll("^.*下拉刷新 \\| ", ""));
    }

    @Test
    public void ownAndOthersFansAndFollows() {
        assertTrue(AppHost.login("13800000001", "abc123"));
        // another user's lists, opened from his page
        Activity page = open(PersonalPageActivity.class, "userId", "10002");
        // Another user's follows list shows two rows. Loading more past the end toasts and clears
        // the loading flag, so a later load can start.
        Activity hisFollows = tap(page, R.id.follow_layout);
        assertTrue(AppHost.texts(hisFollows).endsWith("他的关注 | 下拉刷新 | 阿杰 | 2 | 门神 | 1"));
        BGARefreshLayout more = hisFollows.findViewById(R.id.refreshLayout);
        more.beginLoadingMore(); // past the end: the list stops loading, so it can load again
        AppHost.run(300);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertFalse(more.isLoadingMore());
        Activity hisFans = tap(page, R.id.fans_layout);
        assertTrue(AppHost.texts(hisFans).endsWith("他的粉丝 | 下拉刷新 | 阿杰 | 2"));
        // retryAfterFailedLoadMore returns the address the retry asked for. After a failed load of
        // page 2, the retry must ask for page=2 again.
        String retry = AppHost.retryAfterFailedLoadMore(hisFans.findViewById(R.id.rl_modulename_refresh));
        assertTrue(retry, retry.matches(".*[?&]page=2&.*"));

        Activity fans = open(FansActivity.class);
        // My fans shows one mutual follower and one not followed back. Tapping the second one's
        // button follows back and changes the label to mutual.
        assertTrue(AppHost.texts(fans), AppHost.texts(fans).endsWith("我的粉丝 | 下拉刷新 | 小马 | 1 | 互相关注 | 门神 | 1 | 关注"));
        TextView back = (TextView) row(fans, R.id.list_fans, 1).findViewById(R.id.tv_concern);
        back.performClick();
        AppHost.run(300);
        assertEquals("互相关注", back.getText().toString());

        // In my follows, tapping row 1 starts that user's page with id 10003. Unfollowing row 0
        // changes its label, and a reopened list keeps only the other user.
        Activity follows = open(ConcernActivity.class);
        assertTrue(AppHost.texts(follows), AppHost.texts(follows).matches(".*小马 \\| \\d \\| 已关注 \\| 门神 \\| \\d \\| 已关注"));
        ((ListView) follows.findViewById(R.id.listview)).performItemClick(row(follows, R.id.listview, 1), 1, 1);
        assertEquals("10003", shadowOf(follows).getNextStartedActivity().getStringExtra("userId"));
        TextView cancel = (TextView) row(follows, R.id.listview, 0).findViewById(R.id.concern);
        cancel.performClick();
        AppHost.run(300);
        assertEquals("关注", cancel.getText().toString());
        assertTrue(AppHost.texts(open(ConcernActivity.class)).endsWith("我的关注 | 下拉刷新 | 门神 | 2 | 已关注"));
    }

    @Test
    public void likesRankingAndMessages() {
        // The likes ranking, opened from the live screen, orders users by likes, 80 before 40.
        Activity likes = tap(open(LiveActivity.class), R.id.mLlOpenLike);
        assertTrue(AppHost.texts(likes), AppHost.texts(likes).contains("获赞人气榜 | 下拉刷新 | 1 | 小马 | 80 | 2 | 阿杰 | 40"));

        Activity main = open(MainActivity.class);
        // The message button sends a guest to login. Once logged in it opens a web page with the
        // message-center title, whose url ends with the user's id.
        click(main, R.id.home_message_button);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppHost.login("13800000001", "abc123"));
        main = open(MainActivity.class);
        click(main, R.id.home_message_button);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("消息中心", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("news-list.html?userId=10001"));
    }

    @Test
    public void redPacketsUseOneAndRefuseUsedAndExpired() {
        // The first packet is usable, the second has a future date but is refused as used, and the
        // third is past its date.
        assertTrue(AppHost.login("13800000001", "abc123"));
        Activity packets = tap(personalTab(), R.id.me_rl_red_packet);
        assertTrue(AppHost.texts(packets).contains("10 | 红包 | 有效期至：2030-12-31 | 立即使用 | 5 | 红包 | 有效期至：2030-12-31 | 立即使用 | 20 | 红包 | 有效期至：2023-01-31"));
        // usable[k] says whether row k's use button is enabled, and the "no" mark is visible
        // exactly on the rows that are not usable.
        boolean[] usable = {true, false, false};
        for (int k = 0; k < 3; k++) {
            assertEquals(usable[k], row(packets, R.id.lv, k).findViewById(R.id.tv_use).isEnabled());
            assertEquals(usable[k] ? View.GONE : View.VISIBLE, row(packets, R.id.lv, k).findViewById(R.id.iv_no).getVisibility());
        }
        // closing the dialog uses nothing; the use button in it does
        row(packets, R.id.lv, 0).findViewById(R.id.tv_use).performClick();
        AppHost.run(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_red_close).performClick();
        assertFalse(dialog.isShowing());
        row(packets, R.id.lv, 0).findViewById(R.id.tv_use).performClick();
        AppHost.run(100);
        dialog = ShadowDialog.getLatestDialog();
        // Recharging from the dialog uses the packet: a toast shows and the dialog closes. The row
        // stays in the list of 3, but its button turns disabled, also in a freshly opened screen.
        dialog.findViewById(R.id.tv_red_recharge).performClick();
        AppHost.run(300);
        assertEquals("领取成功，将尽快为您充值话费", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(3, ((ListView) packets.findViewById(R.id.lv)).getAdapter().getCount());
        assertFalse(row(packets, R.id.lv, 0).findViewById(R.id.tv_use).isEnabled());
        // findViewById on the activity returns the first tv_use in the tree, which is the first
        // row's.
        assertFalse(open(MyRedPacketActivity.class).findViewById(R.id.tv_use).isEnabled());
        // a user with none sees the empty view
        assertTrue(AppHost.login("13800000002", "abc123"));
        // A user with no packets sees the empty view.
        assertEquals(View.VISIBLE, open(MyRedPacketActivity.class).findViewById(R.id.rl_no_data).getVisibility());
    }

    @Test
    public void moreClearsCacheCallsServiceAndOpensHelp() throws Exception {
        // Writes a 2048-byte file into the cache dir so the size label reads 2.00KB (2048 / 1024).
        // Confirming the clear shows 0K and leaves the directory empty.
        Context app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getCacheDir(), "img.cache").toPath(), new byte[2048]);
        Activity more = open(MoreActivity.class);
        assertEquals("2.00KB", ((TextView) more.findViewById(R.id.more_cachesize_txt)).getText().toString());
        click(more, R.id.more_clear_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否要清除所有的缓存数据？", ((TextView) dialog.findViewById(R.id.dialog_contact_txt)).getText().toString());
        dialog.findViewById(R.id.dialog_call_btn).performClick();
        assertEquals("0K", ((TextView) more.findViewById(R.id.more_cachesize_txt)).getText().toString());
        assertEquals(0, app.getCacheDir().listFiles().length);

        // Without CALL_PHONE, confirming the call only requests the permission. Once it is
        // granted, the same steps start an ACTION_CALL to the shown number.
        click(more, R.id.more_contact_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call_btn).performClick();
        assertNotNull(shadowOf(more).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(more, R.id.more_contact_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call_btn).performClick();
        Intent call = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-555-0100", call.getDataString());

        // rows and titles are parallel arrays: rows[k] must open a WebActivity titled titles[k].
        Activity help = tap(more, R.id.more_help_layout);
        int[] rows = {R.id.use_help_sign_rules_layout, R.id.use_help_pay_layout, R.id.use_help_buy_layout,
                R.id.use_help_integral_layout, R.id.use_help_coupon_layout, R.id.use_help_balance_layout};
        String[] titles = {"签到规则", "支付帮助", "购买须知", "积分说明", "优惠券说明", "余额使用说明"};
        for (int k = 0; k < rows.length; k++) {
            click(help, rows[k]);
            Intent page = shadowOf(help).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[k], page.getStringExtra("title"));
        }
        // About opens a web page whose url ends with the about page's name.
        click(more, R.id.more_about_layout);
        assertTrue(shadowOf(more).getNextStartedActivity().getStringExtra("url").endsWith("about_ld.html"));
    }

    @Test
    public void checkVersionDownloadsTheUpdateWithProgress() throws Exception {
        // External storage is reported as mounted before the update runs, and the download is
        // later read back from DownloadHelper.apkFile.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity more = open(MoreActivity.class);
        click(more, R.id.more_update_layout);
        AppHost.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The version dialog names 2.1.0. Confirming closes it and starts UpdateService with the
        // APK address under Key_Down_Url.
        assertEquals("检测到最新版本2.1.0\n是否更新？", ((TextView) dialog.findViewById(R.id.dialog_contact_txt)).getText().toString());
        dialog.findViewById(R.id.dialog_call_btn).performClick();
        assertFalse(dialog.isShowing());
        Intent start = shadowOf(more).getNextStartedService();
        assertEquals(APK, start.getStringExtra("Key_Down_Url"));

        // Builds and starts the service directly with the intent the screen sent. Notification 100
        // carries the progress as a percent text with a max of 100.
        NotificationManager notes = (NotificationManager) more.getSystemService(Context.NOTIFICATION_SERVICE);
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        Notification first = shadowOf(notes).getNotification(100);
        assertEquals("乐动足球", shadowOf(first).getContentTitle().toString());
        assertTrue(shadowOf(first).getContentText().toString().matches("\\d+%"));
        assertEquals(100, shadowOf(first).getMax());
        // AppHost.waitFor waits until the service stops itself. The notification then reports
        // completion, the saved file matches the download byte for byte, and an install activity
        // is started with the package-archive type.
        assertTrue(AppHost.waitFor(() -> shadowOf(service).isStoppedBySelf()));
        assertEquals("下载完成，正在安装", shadowOf(shadowOf(notes).getNotification(100)).getContentText().toString());
        try (InputStream in = new URL(APK).openStream()) {
            assertTrue(Arrays.equals(in.readAllBytes(), Files.readAllBytes(DownloadHelper.apkFile.toPath())));
        }
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        // an address the server does not serve: the notification tells of the failure
        start.putExtra("Key_Down_Url", APK.replace("2.1.0", "9.9.9"));
        // The same intent with the changed address is started with start id 2. The service still
        // stops itself, and notification 100 now reports the failure.
        UpdateService failed = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 2).get();
        assertTrue(AppHost.waitFor(() -> shadowOf(failed).isStoppedBySelf()));
        assertEquals("更新包下载失败，请稍后重试", shadowOf(shadowOf(notes).getNotification(100)).getContentText().toString());
    }
}
