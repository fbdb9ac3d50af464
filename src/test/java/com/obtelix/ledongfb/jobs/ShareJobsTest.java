/*
 * Exercises live sharing under Robolectric. A new live's chosen platform button must reach the
 * matching ShareSDK platform, and the player and my-lives share buttons must fill the share sheet.
 * Each test queues the next ShareSDK answer (complete, cancel or error) before the action that
 * triggers the share, so the answer is waiting when the share runs. previewStarted reads the
 * activities the create screen has started to tell whether the media preview opened. Opening the
 * lives list and creating a live are borrowed from LiveJobsTest, and setUp logs in first because
 * both need a signed-in user.
 */
package com.obtelix.ledongfb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obtelix.ledongfb.AppHost;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.MainActivity;
import com.obtelix.ledongfb.activity.MediaPreviewActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing to WeChat, Moments, QQ, QZone and Sina through the ShareSDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    /**
     * AppHost.start comes first, then ShareSDK.reset, then a login that must succeed; capture
     * permission is granted last, once the user is signed in.
     */
    @Before
    public void setUp() {
        AppHost.start();
        ShareSDK.reset();
        assertTrue(AppHost.login("13800000001", "abc123"));
        LiveJobsTest.grantCapture();
    }

    /**
     * Pops started intents one at a time until one names MediaPreviewActivity or none are left, so
     * it returns false when nothing was started; intents it passes are consumed, and a later call
     * only sees newer starts.
     */
    private static boolean previewStarted(Activity from) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (MediaPreviewActivity.class.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void newLiveIsSharedToTheChosenPlatformThenPreviewOpens() {
        // The buttons and platforms arrays are paired by index and must stay the same length and
        // order; for example i = 2 clicks rb_qq and expects QQ.NAME, and the title "分享2" keeps
        // each created live distinct.
        Activity lives = LiveJobsTest.openLives();
        int[] buttons = {R.id.rb_weixin, R.id.rb_weixin_pengyouquan, R.id.rb_qq, R.id.rb_qq_zone, R.id.rb_sina};
        String[] platforms = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};
        for (int i = 0; i < buttons.length; i++) {
            // Queued before createLive because creating the live is what runs the share; a
            // completed share must open the preview and finish the create screen.
            ShareSDK.answerNextComplete(platforms[i], null, null);
            Activity create = LiveJobsTest.createLive(lives, "分享" + i, buttons[i]);
            assertTrue(platforms[i], previewStarted(create));
            assertTrue(create.isFinishing());
        }
    }

    @Test
    public void cancelledOrFailedShareKeepsTheCreateScreen() {
        Activity lives = LiveJobsTest.openLives();
        // Each row holds the button id, the platform name and the toast text a cancel must show;
        // both WeChat rows expect the same text.
        Object[][] cancels = {{R.id.rb_weixin, Wechat.NAME, "微信分享已取消"}, {R.id.rb_weixin_pengyouquan, WechatMoments.NAME, "微信分享已取消"},
                {R.id.rb_qq, QQ.NAME, "QQ分享已取消"}, {R.id.rb_qq_zone, QZone.NAME, "QQ空间分享已取消"}, {R.id.rb_sina, SinaWeibo.NAME, "微博分享已取消"}};
        for (Object[] c : cancels) {
            ShareSDK.answerNextCancel((String) c[1]);
            Activity create = LiveJobsTest.createLive(lives, "取消", (Integer) c[0]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertFalse(create.isFinishing());
            // Finished by hand so the next row starts from a fresh create screen; a cancel leaves
            // it open.
            create.finish();
        }
        ShareSDK.answerNextError(QQ.NAME, new IllegalStateException("no QQ"));
        Activity create = LiveJobsTest.createLive(lives, "失败", R.id.rb_qq);
        assertFalse(previewStarted(create)); // an error is silent and nothing opens
        assertFalse(create.isFinishing());
        create.findViewById(R.id.rb_qq).performClick(); // chosen twice: no share, the preview opens at once
        // run(0) lets work posted by the second click run before bt_start is pressed, and run(300)
        // gives the start time to finish the screen.
        AppHost.run(0);
        create.findViewById(R.id.bt_start).performClick();
        AppHost.run(300);
        assertTrue(create.isFinishing());
    }

    @Test
    public void liveAndPlaybackAreSharedWithTheirOwnFields() {
        Activity lives = LiveJobsTest.openLives();
        // Item 1 of the lives list opens the player; run(300) lets the player settle before its
        // share button is clicked.
        shadowOf((ListView) lives.findViewById(R.id.mLv)).performItemClick(1);
        Activity player = AppHost.next(lives);
        AppHost.run(300);
        player.findViewById(R.id.iv_player_share).performClick();
        Map<String, Object> shown = OnekeyShare.lastShown();
        String url = "http://h5.example/h5/live.html?type=0&userId=10001&liveId=l1";
        assertEquals("周末野球直播", shown.get("title"));
        assertEquals(url, shown.get("url"));
        // The share text is the title with the page URL appended directly, with no separator.
        assertEquals("周末野球直播" + url, shown.get("text"));
        assertEquals("http://203.0.113.20:8024/p2c-webapps-common/fileUpload/img/live-l1.png", shown.get("imageUrl"));

        Activity main = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The second half goes through the personal tab and its my-lives entry, whose rows share a
        // playback.
        main.findViewById(R.id.rb_personal).performClick();
        AppHost.run(300);
        main.findViewById(R.id.me_rl_live).performClick();
        Activity mine = AppHost.next(main);
        AppHost.run(300);
        ListView lv = mine.findViewById(R.id.lv);
        lv.getChildAt(0).findViewById(R.id.iv_share).performClick();
        AppHost.run(100);
        shown = OnekeyShare.lastShown();
        assertEquals("周末野球直播", shown.get("title"));
        // A playback URL differs from the live one: it carries type=1, the stream address, the
        // cover image and the user name instead of a live id.
        assertEquals("http://203.0.113.20/soccer-test/live.html?type=1&url=http://203.0.113.30/live/cid-l1.m3u8&userId=10001"
                + "&imgUrl=http://203.0.113.20:8024/p2c-webapps-common/fileUpload/img/live-l1.png&username=阿杰", shown.get("url"));
    }
}
