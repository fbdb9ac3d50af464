/*
 * Drives the home, video list, search, video detail, my-videos and collection screens under
 * Robolectric the way a user would. Each test opens activities through AppHost, taps views by id,
 * and asserts on the texts, toasts, icons, dialogs and started intents that follow. The private
 * helpers pair each action with an AppHost.run call before the next check. Several tests open the
 * same screen twice, once as a guest and once after AppHost.login, because screens opened after a
 * login show the logged-in state.
 */
package com.obtelix.ledongfb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obtelix.ledongfb.AppHost;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.CollectionActivity;
import com.obtelix.ledongfb.activity.MainActivity;
import com.obtelix.ledongfb.activity.MyVideoActivity;
import com.obtelix.ledongfb.activity.VideoActivity;
import com.obtelix.ledongfb.activity.VideoDetailActivity;
import com.obtelix.ledongfb.activity.VideoSearchActivity;
import com.obtelix.ledongfb.adapter.CollectionVideoAdapter;
import com.obtelix.ledongfb.adapter.EventsAdapter;
import com.obtelix.ledongfb.bean.CollectGameResponse;
import com.obtelix.ledongfb.bean.CollectVideoResponse;
import com.obtelix.ledongfb.bean.MyVideoResponse;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab, the video list, search and detail, my videos, my collection. */
@RunWith(RobolectricTestRunner.class)
public class HomeVideoJobsTest {

    /**
     * Calls AppHost.start before every test. The tests that first check guest behaviour, such as
     * the message icon or the like button sending to login, depend on each test starting from that
     * state.
     */
    @Before
    public void setUp() {
        AppHost.start();
    }

    /**
     * Reads extras as key/value pairs, so open(X, "videoId", "v1") puts one extra. An odd count
     * throws ArrayIndexOutOfBoundsException at extras[i + 1]. After AppHost.open it calls
     * AppHost.run(500) before handing back the activity.
     */
    private static Activity open(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity a = AppHost.open(intent);
        AppHost.run(500);
        return a;
    }

    /**
     * A missing id makes findViewById return null, and then performClick throws
     * NullPointerException. The AppHost.run(300) after the click comes before the caller's next
     * check.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppHost.run(300);
    }

    /** Opens the main screen's personal tab and taps one of its entries; returns the screen it opened. */
    private static Activity fromPersonalTab(int entry) {
        // Checking the radio button, rather than clicking it, switches the main screen to the
        // personal tab. The run that follows comes before the entry is tapped.
        Activity main = open(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rb_personal)).setChecked(true);
        AppHost.run(500);
        tap(main, entry);
        // AppHost.next takes the screen that the tap started from main. The second run comes
        // before the caller reads that screen.
        Activity next = AppHost.next(main);
        AppHost.run(500);
        return next;
    }

    private static void tapRow(ListView list, int position) {
        // Hands the list a row freshly built by the adapter, not the on-screen child, so positions
        // outside the visible range work too. The position is also passed as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppHost.run(300);
    }

    /** The row's view as the list shows it, so its own buttons can be tapped. */
    private static View row(AbsListView list, int position) {
        // Children are indexed from the first visible position. Position 0 maps to child 0 only
        // while the list is at its top, and a position that is off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static View pager(View view) {
        // Follows first children down until it reaches a ViewPager or a view that is not a group,
        // and returns that view. The callers cast the result to ViewGroup, which holds only when a
        // ViewPager lies on that first-child path.
        if (view instanceof ViewPager || !(view instanceof ViewGroup)) {
            return view;
        }
        return pager(((ViewGroup) view).getChildAt(0));
    }

    /**
     * Depth-first search that checks a parent before its children and returns the first TextView
     * whose text equals text exactly, or null if none matches. It finds a dialog entry by its
     * label when the entry has no id to look up.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the resource id that Robolectric recorded when the drawable was created, so a shown
     * icon can be compared with R.drawable constants.
     */
    private static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // Banners, hot matches, the unread count, the city choice
    @Test
    public void homeTabShowsMatchesUnreadCountAndTakesTheChosenCity() {
        Activity main = open(MainActivity.class);
        // As a guest the match list shows and the message icon is the "none" one. After login, the
        // reopened main screen switches to the unread icon.
        assertTrue(AppHost.texts(main).contains("2030城市足球联赛"));
        assertEquals(R.drawable.home_message_none, iconOf((ImageView) main.findViewById(R.id.home_message_button)));

        assertTrue(AppHost.login("13800000001", "abc123"));
        main = open(MainActivity.class);
        assertEquals(R.drawable.home_message_unread, iconOf((ImageView) main.findViewById(R.id.home_message_button)));
        // The first banner opens a web page whose url carries session values after the activity
        // id. The second, a sponsor's link, gets none, so its url ends in null placeholders.
        View banner = ((ViewGroup) pager(main.findViewById(R.id.CycleView))).getChildAt(0);
        banner.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").startsWith("http://h5.app.example/h5/event.html?activityId=a1&10001&"));
        ((ViewGroup) pager(main.findViewById(R.id.CycleView))).getChildAt(1).performClick(); // a sponsor's page: no session
        assertEquals("http://www.sponsor.example/promo.html?from=app&null&null&app", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        main.findViewById(R.id.home_city_layout).performClick();
        // The city picker is started for a result, so the test opens it itself, picks the second
        // grid cell, and passes its result back through receiveResult. The last line reopens main
        // to check that the choice is kept for new screens.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        Activity citys = AppHost.open(asked.intent);
        AppHost.run(300);
        assertTrue(AppHost.texts(citys).contains("上海 | 北京 | 广州 | 深圳 | 杭州"));
        GridView grid = (GridView) citys.findViewById(R.id.gv_citys);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(citys.isFinishing());
        shadowOf(main).receiveResult(asked.intent, shadowOf(citys).getResultCode(), shadowOf(citys).getResultIntent());
        assertEquals("北京", ((TextView) main.findViewById(R.id.city_text)).getText().toString());
        assertEquals("北京", ((TextView) open(MainActivity.class).findViewById(R.id.city_text)).getText().toString());
    }

    // The video list by type, share, open a video
    @Test
    public void videoListFiltersByTypeSharesAndOpensTheTappedVideo() {
        // The video list is reached from the main menu dialog by the label of its entry, since the
        // entry is found by text rather than by id.
        assertTrue(AppHost.login("13800000002", "abc123"));
        Activity main = open(MainActivity.class);
        tap(main, R.id.iv_menu);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "视频").performClick();
        Activity videos = AppHost.next(main);
        AppHost.run(500);
        assertTrue(videos instanceof VideoActivity);
        // The default type shows one video and hides the other. Checking the third radio button
        // switches the list to the training type, which reverses both checks.
        String all = AppHost.texts(videos);
        assertTrue(all.contains("精彩进球 | 比赛集锦 | 训练教学"));
        assertTrue(all.contains("倒挂金钩破门"));
        assertFalse(all.contains("门将扑救训练"));

        RadioGroup types = (RadioGroup) videos.findViewById(R.id.rg_type);
        ((RadioButton) types.getChildAt(2)).setChecked(true);
        AppHost.run(500);
        String training = AppHost.texts(videos);
        assertTrue(training.contains("门将扑救训练"));
        assertFalse(training.contains("倒挂金钩破门"));

        // Sharing uses the row's own button, and the title is read back from what
        // OnekeyShare.lastShown recorded.
        ListView list = (ListView) videos.findViewById(R.id.video_listview);
        row(list, 0).findViewById(R.id.iv_share).performClick();
        AppHost.run(200);
        assertEquals("门将扑救训练", OnekeyShare.lastShown().get("title"));

        // past the end of the list, the uploader is followed: the row unfollows, then follows again
        int shown = list.getAdapter().getCount();
        ((BGARefreshLayout) videos.findViewById(R.id.bga_refresh)).beginLoadingMore();
        AppHost.run(500);
        assertEquals("没有更多数据", toast());
        row(list, 0).findViewById(R.id.tv_follow).performClick();
        AppHost.run(500);
        assertEquals("关注", ((TextView) row(list, 0).findViewById(R.id.tv_follow)).getText().toString());
        row(list, 0).findViewById(R.id.tv_follow).performClick();
        AppHost.run(500);
        assertEquals("已关注", ((TextView) row(list, 0).findViewById(R.id.tv_follow)).getText().toString());
        // Following only toggles the row's label between the two states. The count taken before
        // the load-more is unchanged, so neither loading past the end nor following adds or drops
        // rows.
        assertEquals(shown, list.getAdapter().getCount());

        // Tapping the row opens the detail screen, whose texts give the title and a play count of
        // 9.
        tapRow(list, 0);
        Activity detail = AppHost.next(videos);
        AppHost.run(500);
        assertTrue(AppHost.texts(detail).contains("门将扑救训练 | 9次播放"));
    }

    // Search by name; the empty field, no result, a second search
    @Test
    public void videoSearchFindsByNameAndOpensTheResultOfTheLatestSearch() {
        // An empty field and a term with no match each end in a toast instead of a list.
        Activity videos = open(VideoActivity.class);
        tap(videos, R.id.iv_title_right);
        Activity search = AppHost.next(videos);
        assertTrue(search instanceof VideoSearchActivity);
        tap(search, R.id.tv_search);
        assertEquals("请输入视频名称", toast());

        ((EditText) search.findViewById(R.id.et_search)).setText("不存在");
        tap(search, R.id.tv_search);
        assertEquals(" 没找到，试试别的关键词吧", toast());

        ((EditText) search.findViewById(R.id.et_search)).setText("破门");
        // Two searches run back to back, and the list must hold only the second one's results.
        // Tapping its first row starts detail with that video's id, v2.
        tap(search, R.id.tv_search);
        ((EditText) search.findViewById(R.id.et_search)).setText("集锦");
        tap(search, R.id.tv_search);
        String shown = AppHost.texts(search);
        assertTrue(shown.contains("高校杯第1轮集锦"));
        assertFalse(shown.contains("破门"));

        tapRow((ListView) search.findViewById(R.id.lv), 0);
        assertEquals("v2", shadowOf(search).getNextStartedActivity().getStringExtra("videoId"));

        // The back arrow finishes the search screen.
        tap(search, R.id.iv_back);
        assertTrue(search.isFinishing());
    }

    // Play count, like, collect, comment and reply
    @Test
    public void videoDetailCountsPlaysLikesCollectsCommentsAndReplies() {
        // A guest who taps like is sent to the login screen instead.
        Activity guest = open(VideoDetailActivity.class, "videoId", "v1");
        tap(guest, R.id.video_iv2);
        assertEquals(".activity.LoginActivity", shadowOf(guest).getNextStartedActivity().getComponent().getShortClassName());

        assertTrue(AppHost.login("13800000004", "abc123"));
        Activity detail = open(VideoDetailActivity.class, "videoId", "v1");
        // Logged in, the header shows the title, 128 plays, 2 likes and 2 comments. Play then like
        // raises the like count to 3 and disables like so it can't be pressed twice, and video_iv3
        // collects.
        assertTrue(AppHost.texts(detail).contains("倒挂金钩破门 | 128次播放 | 2 | 评论 | 2"));
        tap(detail, R.id.video_play_btn);
        tap(detail, R.id.video_iv2);
        assertEquals("3", ((TextView) detail.findViewById(R.id.video_tv_likenumber)).getText().toString());
        assertFalse(detail.findViewById(R.id.video_iv2).isEnabled());
        tap(detail, R.id.video_iv3);
        assertEquals("收藏成功", toast());

        // An empty comment is refused with a toast. A non-empty one is posted and shows at the top
        // of the list, and the comment total goes from 2 to 3.
        tap(detail, R.id.tv_submit_comment);
        assertEquals("请输入内容", toast());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("好球");
        tap(detail, R.id.tv_submit_comment);
        assertEquals("发布评论成功", toast());
        ListView comments = (ListView) detail.findViewById(R.id.video_comment_listview);
        assertTrue(AppHost.texts(detail).contains("评论 | 3 | 下拉刷新 | 小雨 | 好球"));

        // The row's reply button makes the next submit a reply to that comment, shown under it
        // after a colon. The comment total stays 3, so replies are not counted.
        row(comments, 0).findViewById(R.id.iv_comment).performClick();
        AppHost.run(100);
        ((EditText) detail.findViewById(R.id.et_comment)).setText("谢谢");
        tap(detail, R.id.tv_submit_comment);
        assertTrue(AppHost.texts(detail).contains("小雨 | 好球 | "));
        assertTrue(AppHost.texts(detail).contains("小雨 | ：谢谢"));
        assertEquals("3", ((TextView) detail.findViewById(R.id.video_tv_comment)).getText().toString());

        // Reopening shows the play counted once (128 to 129) and the comment total still 3.
        // Collect is disabled because the video is already collected.
        Activity again = open(VideoDetailActivity.class, "videoId", "v1");
        assertTrue(AppHost.texts(again).contains("129次播放 | 3"));
        assertFalse(again.findViewById(R.id.video_iv3).isEnabled());
    }

    // My videos from the personal tab, edit (title, type, privacy kept), delete after the confirm
    @Test
    public void myVideosEditKeepsPrivacyAndDeleteAsksFirst() {
        // Only the logged-in user's uploads are listed: one known video shows and another user's
        // does not.
        assertTrue(AppHost.login("13800000001", "abc123"));
        Activity mine = fromPersonalTab(R.id.me_rl_video);
        ListView list = (ListView) mine.findViewById(R.id.my_video_listview);
        int before = list.getAdapter().getCount();
        String shown = AppHost.texts(mine);
        assertTrue(shown.contains("倒挂金钩破门"));
        assertFalse(shown.contains("高校杯第1轮集锦"));

        // Finds a private video by its isPrivate flag "1". If several are private the last one
        // wins, and if none is, privat stays -1.
        int privat = -1;
        for (int i = 0; i < before; i++) {
            if (((MyVideoResponse.RetContentBean) list.getAdapter().getItem(i)).getIsPrivate().equals("1")) {
                privat = i;
            }
        }
        // The edit screen shows the private state and takes a new title and first type; after
        // submit the user is back in my videos with the new title. Because the video is private, a
        // search for the new title finds nothing.
        row(list, privat).findViewById(R.id.rl_edit).performClick();
        Activity edit = AppHost.next(mine);
        AppHost.run(500);
        assertTrue(AppHost.texts(edit).contains("私密"));
        ((EditText) edit.findViewById(R.id.et_title_et)).setText("新标题");
        edit.findViewById(R.id.layout_publish_first).performClick();
        ListView sorts = (ListView) edit.findViewById(R.id.list_sort_options_edit_video);
        // performItemClick with a null view picks the first option by position alone.
        sorts.performItemClick(null, 0, 0);
        assertEquals("精彩进球", ((TextView) edit.findViewById(R.id.tv_first)).getText().toString());
        tap(edit, R.id.btn_submit_edit_video);
        assertEquals("信息编辑成功", toast());
        Activity back = AppHost.next(edit);
        AppHost.run(500);
        assertTrue(back instanceof MyVideoActivity);
        assertTrue(AppHost.texts(back).contains("新标题"));
        Activity search = open(VideoSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("新标题");
        tap(search, R.id.tv_search);
        assertEquals(" 没找到，试试别的关键词吧", toast());

        // Delete first opens a confirm dialog, and cancel leaves the count as it was. Loading past
        // the end, then confirming, drops exactly one row.
        row(list, 0).findViewById(R.id.rl_detele).performClick();
        AppHost.run(100);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_cancel).performClick();
        AppHost.run(300);
        assertEquals(before, list.getAdapter().getCount());
        ((BGARefreshLayout) mine.findViewById(R.id.bga_refresh)).beginLoadingMore();
        AppHost.run(500);
        assertEquals("没有更多数据", toast());
        row(list, 0).findViewById(R.id.rl_detele).performClick();
        AppHost.run(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppHost.run(500);
        assertEquals("删除成功", toast());
        assertEquals(before - 1, list.getAdapter().getCount());
    }

    // Collected games and videos, switch, delete the ticked ones
    @Test
    public void collectionSwitchesBetweenGamesAndVideosAndDeletesTicked() {
        // The collection opens on games, and tapping the first row starts a match screen with that
        // match's id.
        assertTrue(AppHost.login("13800000001", "abc123"));
        Activity coll = fromPersonalTab(R.id.me_rl_collection);
        assertTrue(coll instanceof CollectionActivity);
        assertTrue(AppHost.texts(coll).contains("2030城市足球联赛"));
        ListView list = (ListView) coll.findViewById(R.id.lv);
        tapRow(list, 0);
        assertEquals("m1", shadowOf(coll).getNextStartedActivity().getStringExtra("matchMainId"));

        // Switching to videos changes the contents of the same ListView, which then holds one
        // collected video.
        tap(coll, R.id.rl_videos);
        assertFalse(AppHost.texts(coll).contains("2030城市足球联赛"));
        assertEquals(1, list.getAdapter().getCount());
        tapRow(list, 0);
        assertEquals("v2", shadowOf(coll).getNextStartedActivity().getStringExtra("videoId"));

        // In edit mode a row's tick area toggles it. One tick makes the counter read (1), and
        // delete then empties the list.
        tap(coll, R.id.iv_edit);
        row(list, 0).findViewById(R.id.ll_del).performClick();
        AppHost.run(100);
        assertEquals("(1)", ((TextView) coll.findViewById(R.id.tv_delete_num)).getText().toString());
        tap(coll, R.id.iv_delete);
        AppHost.run(500);
        assertEquals(0, list.getAdapter().getCount());

        // Ticking twice unticks, so the counter reads (0) and delete with nothing ticked gives the
        // failure toast. One more tick and delete empties the games list.
        tap(coll, R.id.rl_events);
        assertEquals(1, list.getAdapter().getCount());
        tap(coll, R.id.iv_edit);
        row(list, 0).findViewById(R.id.ll_del).performClick();
        row(list, 0).findViewById(R.id.ll_del).performClick();
        AppHost.run(100);
        assertEquals("(0)", ((TextView) coll.findViewById(R.id.tv_delete_num)).getText().toString());
        tap(coll, R.id.tv_delete);
        assertEquals("删除失败", toast());
        row(list, 0).findViewById(R.id.ll_del).performClick();
        tap(coll, R.id.tv_delete);
        AppHost.run(500);
        assertEquals(0, list.getAdapter().getCount());
    }

    // Ticks stay on their rows, a played row's neighbour keeps its play button, the adapters drop the ticked rows
    @Test
    public void collectionTicksStayOnTheirRowsAndDeleteOnlyTheTicked() {
        // Checks the adapters directly, with a user who has two collected videos.
        assertTrue(AppHost.login("13800000003", "abc123"));
        Activity coll = fromPersonalTab(R.id.me_rl_collection);
        ListView list = (ListView) coll.findViewById(R.id.lv);
        tap(coll, R.id.rl_videos);
        CollectionVideoAdapter videos = (CollectionVideoAdapter) list.getAdapter();
        assertEquals(2, videos.getCount());
        tap(coll, R.id.iv_edit);
        // Ticks row 1, then ticks and unticks row 0. A freshly built view for position 1 must
        // still show its tick and position 0 none, so ticks belong to items, not to reused views.
        row(list, 1).findViewById(R.id.ll_del).performClick();
        row(list, 0).findViewById(R.id.ll_del).performClick();
        assertTrue(((RadioButton) videos.getView(1, null, list).findViewById(R.id.rb_del)).isChecked());
        row(list, 0).findViewById(R.id.ll_del).performClick();
        assertFalse(((RadioButton) videos.getView(0, null, list).findViewById(R.id.rb_del)).isChecked());
        // Plays row 0, then rebinds that same view for position 1. It must show its play button
        // and cover again, so the playing state does not pass to a neighbour through view reuse.
        View played = row(list, 0);
        played.findViewById(R.id.video_play_btn).performClick();
        assertEquals(View.VISIBLE, videos.getView(1, played, list).findViewById(R.id.video_play_btn).getVisibility());
        assertEquals(View.VISIBLE, played.findViewById(R.id.video_tv_videoCoverUrl).getVisibility());
        // deleteSelected removes only the ticked items: with row 1 ticked, the single item left
        // has id v3.
        videos.deleteSelected();
        assertEquals(1, videos.getCount());
        assertEquals("v3", ((CollectVideoResponse.RetContentBean) videos.getItem(0)).getVideoDTOModel().getVideoId());

        tap(coll, R.id.rl_events);
        EventsAdapter games = (EventsAdapter) list.getAdapter();
        tap(coll, R.id.iv_edit);
        // The games tick is clicked on a view from getView(1), not the on-screen child, twice, so
        // it ends unticked. Row 0 is then ticked, so deleting leaves only m2.
        View second = games.getView(1, null, list).findViewById(R.id.ll_del);
        second.performClick();
        second.performClick();
        row(list, 0).findViewById(R.id.ll_del).performClick();
        games.deleteSelected();
        assertEquals(1, games.getCount());
        assertEquals("m2", ((CollectGameResponse.RetContentBean) games.getItem(0)).getMatchDTO().getMatchMainId());
    }
}
