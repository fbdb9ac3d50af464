/*
 * Runs the live-streaming screens end to end on Robolectric against the seeded server, which
 * AppHost.start resets before each test. Users log in by phone number, the publish menu opens the
 * live list, and later screens are reached through the intents the earlier ones start. Static
 * helpers cover the shared steps: finding and clicking a text, opening the live list, granting
 * capture permissions and creating a live. The clock is moved on with AppHost.run wherever the app
 * waits on an answer or on its five-second reload, so the counts asserted are the ones the server
 * holds.
 */
package com.obtelix.ledongfb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obtelix.ledongfb.AppHost;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.CreateLiveActivity;
import com.obtelix.ledongfb.activity.LiveActivity;
import com.obtelix.ledongfb.activity.LiveEndActivity;
import com.obtelix.ledongfb.activity.LoginActivity;
import com.obtelix.ledongfb.activity.MainActivity;
import com.obtelix.ledongfb.activity.MediaPreviewActivity;
import com.obtelix.ledongfb.activity.MyLiveActivity;
import com.obtelix.ledongfb.activity.NEVideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Live list and top list, start and end a live stream, watch a live or a playback, my lives. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /**
     * The reset gives each test the seed data and no session; the last test relies on starting
     * logged out, and the others log in themselves.
     */
    @Before
    public void setUp() {
        AppHost.start();
    }

    /**
     * Depth-first search for the first TextView whose text equals text. It returns that view's
     * performClick result, so true means a listener ran, and the search stops at the first match
     * even when that click does nothing.
     */
    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Main screen, publish menu, "直播". */
    static Activity openLives() {
        Activity main = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.iv_menu).performClick();
        // The menu is a dialog, so its labels are searched in the latest dialog's window rather
        // than in main.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "直播"));
        // With a user logged in this is the live list, and otherwise the login screen; 300 ms of
        // clock lets the list load.
        Activity lives = AppHost.next(main);
        AppHost.run(300);
        return lives;
    }

    /**
     * Granted on the Robolectric application so the create screen's permission check passes;
     * without this, starting a live ends at the permission toast.
     */
    static void grantCapture() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** From the live list: the create screen, a title typed, "开始直播"; the answer handled. */
    static Activity createLive(Activity lives, String title, int shareButton) {
        lives.findViewById(R.id.mIvLive).performClick();
        Activity create = AppHost.next(lives);
        assertTrue(create instanceof CreateLiveActivity);
        AppHost.run(200);
        ((EditText) create.findViewById(R.id.et_title)).setText(title);
        // shareButton 0 means no share choice; otherwise run(0) still idles one 100 ms step
        // between this click and bt_start.
        if (shareButton != 0) {
            create.findViewById(shareButton).performClick();
            AppHost.run(0); // the screen's buttons take one click at a time
        }
        create.findViewById(R.id.bt_start).performClick();
        // The create screen itself is returned, and the caller reads what it started next.
        AppHost.run(300);
        return create;
    }

    @Test
    public void watchLiveFromListAndLikeIt() {
        assertTrue(AppHost.login("13800000002", "abc123"));
        Activity lives = openLives();
        String list = AppHost.texts(lives);
        assertTrue(list, list.contains("点赞榜") && list.contains("周末野球直播") && list.contains("人在看")
                && list.contains("高校杯决赛回放") && list.contains("人看过"));
        lives.findViewById(R.id.mLlOpenLike).performClick(); // the top list: anchors by likes received
        Activity top = AppHost.next(lives);
        AppHost.run(300);
        String ranks = AppHost.texts(top);
        // indexOf gives -1 for a missing name, so indexOf("小马") > 0 requires it to be present, and
        // the first check puts it ahead of 阿杰.
        assertTrue(ranks, ranks.contains("获赞人气榜") && ranks.indexOf("小马") < ranks.indexOf("阿杰") && ranks.indexOf("小马") > 0);

        shadowOf((ListView) lives.findViewById(R.id.mLv)).performItemClick(1);
        Activity player = AppHost.next(lives);
        assertTrue(player instanceof NEVideoPlayerActivity);
        AppHost.run(300);
        assertEquals("2", ((TextView) player.findViewById(R.id.tv_number)).getText().toString()); // the seed viewer and this one
        assertEquals("获赞：35", ((TextView) player.findViewById(R.id.tv_likes)).getText().toString());
        assertEquals("账号：10001", ((TextView) player.findViewById(R.id.tv_ledong_code)).getText().toString());

        player.findViewById(R.id.iv_player_like).performClick();
        AppHost.run(300);
        // The like button hides once this viewer has liked.
        assertEquals(View.GONE, player.findViewById(R.id.iv_player_like).getVisibility());
        AppHost.run(5000); // the player reloads its counts every five seconds
        // The 35 seeded likes plus this one.
        assertEquals("获赞：36", ((TextView) player.findViewById(R.id.tv_likes)).getText().toString());

        player.findViewById(R.id.iv_player_exit).performClick(); // leaving a live tells the server first
        AppHost.run(300);
        assertTrue(player.isFinishing());
        lives = openLives();
        // After the exit only the seed viewer is left, so the count falls from 2 to 1.
        assertTrue(AppHost.texts(lives).contains("阿杰 | 1 | 人在看"));
    }

    @Test
    public void startStreamThenEndIt() {
        assertTrue(AppHost.login("13800000001", "abc123"));
        grantCapture();
        Activity lives = openLives();
        Activity create = createLive(lives, "我的直播", 0);
        // A created live opens the preview, and the create screen finishes itself.
        Activity preview = AppHost.next(create);
        assertTrue(preview instanceof MediaPreviewActivity);
        assertTrue(create.isFinishing());
        AppHost.run(300);
        assertEquals("获赞：0", ((TextView) preview.findViewById(R.id.tv_likes)).getText().toString());
        preview.findViewById(R.id.button_choose_filter).performClick(); // beauty mode: the GPUImage filters to choose from
        AlertDialog filters = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择滤镜", shadowOf(filters).getTitle().toString());
        shadowOf(filters).clickOnItem(3);
        preview.findViewById(R.id.StartStopAVBtn).performClick();
        AppHost.run(1200);

        Activity list = openLives(); // the new live is first in the list, live now
        // A running live shows 人在看 before its title; once it has ended, the same title follows
        // 人看过.
        assertTrue(AppHost.texts(list).contains("人在看 | 我的直播"));
        shadowOf((ListView) list.findViewById(R.id.mLv)).performItemClick(1);
        Activity player = AppHost.next(list);
        AppHost.run(300);
        player.findViewById(R.id.iv_player_like).performClick();
        AppHost.run(5000); // the preview reloads viewers and likes every five seconds
        // One viewer and one like, both from the player opened above.
        assertEquals("1", ((TextView) preview.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("获赞：1", ((TextView) preview.findViewById(R.id.tv_likes)).getText().toString());

        preview.findViewById(R.id.iv_exit).performClick(); // stops the stream, then closes the live
        AppHost.run(500);
        Activity end = AppHost.next(preview);
        assertTrue(end instanceof LiveEndActivity);
        assertTrue(preview.isFinishing());
        // The end screen shows the single viewer and a duration of under a minute of clock.
        assertEquals("1", ((TextView) end.findViewById(R.id.mTvNumber)).getText().toString());
        assertTrue(((TextView) end.findViewById(R.id.mTvTime)).getText().toString().matches("00:00:\\d\\d"));
        end.findViewById(R.id.mBtnMoreLive).performClick();
        Activity again = AppHost.next(end);
        assertTrue(again instanceof LiveActivity);
        AppHost.run(300);
        assertTrue(AppHost.texts(again).contains("人看过 | 我的直播"));
    }

    @Test
    public void myLivesOpenThePlayback() {
        assertTrue(AppHost.login("13800000001", "abc123"));
        Activity main = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_personal).performClick();
        // The personal tab must load before its my-lives row is clicked.
        AppHost.run(300);
        main.findViewById(R.id.me_rl_live).performClick();
        Activity mine = AppHost.next(main);
        assertTrue(mine instanceof MyLiveActivity);
        AppHost.run(300);
        assertTrue(AppHost.texts(mine).contains("周末野球直播"));
        ListView lv = mine.findViewById(R.id.lv);
        assertEquals(2, lv.getAdapter().getCount()); // 周末野球直播 and 训练日常, not 10002's 高校杯决赛回放
        shadowOf(lv).performItemClick(1); // newest first: 周末野球直播, then 训练日常
        // The intent is read without opening the player, so the title, status and url extras can
        // be checked as they were sent.
        Intent play = shadowOf(mine).getNextStartedActivity();
        assertEquals(NEVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("训练日常", play.getStringExtra("title"));
        assertEquals("1", play.getStringExtra("status"));
        assertEquals("http://203.0.113.30/vod/cid-l3.mp4", play.getStringExtra("url"));
    }

    @Test
    public void liveRulesForGuestsAnchorsAndPermissions() {
        // AppHost.start leaves no session, so the menu opens the login screen instead of the list.
        assertTrue(openLives() instanceof LoginActivity); // not logged in: the publish menu asks to log in

        assertTrue(AppHost.login("13800000003", "abc123")); // not an anchor: no live entry
        assertEquals(View.GONE, openLives().findViewById(R.id.mIvLive).getVisibility());

        // The anchor's login replaces the previous session, but grantCapture is not called here.
        assertTrue(AppHost.login("13800000001", "abc123"));
        Activity create = createLive(openLives(), "无权限", 0); // camera and microphone not allowed yet
        assertEquals("请先允许app所需要的权限", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing()); // the preview does not open; permissions are asked again
    }
}
