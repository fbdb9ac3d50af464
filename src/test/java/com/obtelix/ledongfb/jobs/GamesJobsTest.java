/*
 * Robolectric tests drive the games screens from the outside and check only what shows on screen:
 * row counts, joined screen texts, toasts, dialogs and the intents that were started. Each test
 * begins from AppHost.start() in setUp and may log in as a fixture phone number. It then opens
 * screens by intent or by tapping, and gives queued work time to run through AppHost.run before
 * each assertion. Because login empties the queue of started intents, later calls to
 * getNextStartedActivity see only the intents that the test's own taps started. The private
 * helpers below cover the steps that repeat: opening or reopening a screen, tapping, picking a
 * filter row, submitting, and finding a view by its text.
 */
package com.obtelix.ledongfb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.obtelix.ledongfb.AppHost;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.CompetTeamActivity;
import com.obtelix.ledongfb.activity.GameDetailActivity;
import com.obtelix.ledongfb.activity.InvolvementActivity;
import com.obtelix.ledongfb.activity.LoginActivity;
import com.obtelix.ledongfb.activity.MainActivity;
import com.obtelix.ledongfb.activity.MemberSelectActivity;
import com.obtelix.ledongfb.activity.MyGameActivity;
import com.obtelix.ledongfb.activity.RankingActivity;
import com.obtelix.ledongfb.activity.ScheduleActivity;
import com.obtelix.ledongfb.activity.SignJoinActivity;
import com.obtelix.ledongfb.activity.TeamBattleActivity;
import com.obtelix.ledongfb.activity.TeamCreateActivity;
import com.obtelix.ledongfb.activity.TeamDetailActivity;
import com.obtelix.ledongfb.widget.CustomHorizontalScrollMenu;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Games: the list and its filters, a game's detail, signing a team up, schedule and ranking, my games. */
@RunWith(RobolectricTestRunner.class)
public class GamesJobsTest {

    /**
     * The Robolectric application. The shadowOf(app) calls use it to read started intents, grant
     * permissions and fetch the latest popup window.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so each test's counts and texts start from whatever start() sets
        // up; any login comes after this.
        AppHost.start();
    }

    /** The games tab lists every game; category, match type and status narrow it; no match shows the no-data view. */
    @Test
    public void gameListFilters() {
        Activity main = gamesTab();
        ListView list = main.findViewById(R.id.game_list_view);
        // With no filter set, the list holds four games.
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(AppHost.texts(main), AppHost.texts(main).contains("夏季五人制挑战赛 | 5 | 0 | 8 | 截止报名"));
        tap(main.findViewById(R.id.game_list_category_layout));
        // Category row 1 narrows the list from 4 to 2.
        pick(1);
        assertEquals(2, list.getAdapter().getCount());
        tap(main.findViewById(R.id.game_list_status_layout));
        // Filters stack: status row 1, added to the category filter, leaves 1 of those 2.
        pick(1);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(AppHost.texts(main), AppHost.texts(main).contains("联赛 | 赛制 | 报名中 | 下拉刷新 | 2030城市足球联赛 | 7 | 1 | 16"));
        tap(main.findViewById(R.id.game_list_match_type_layout));
        // Match type row 2, added to both other filters, leaves 0, and that is when the empty view
        // is expected.
        pick(2);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        tap(main.findViewById(R.id.game_list_category_layout));
        // Category and status go back to row 0, but match type stays at row 2, so the 2 rows
        // checked next come from the match type filter alone (traced counts: 4, 2, 1, 0, 2).
        pick(0);
        tap(main.findViewById(R.id.game_list_status_layout));
        pick(0);
        assertEquals(2, list.getAdapter().getCount());
        // The returned request must contain page=2, after a ? or &, and followed by another
        // parameter, so a retry after a failed load-more asks again for the second page.
        String retry = AppHost.retryAfterFailedLoadMore(main.findViewById(R.id.game_list_refresh));
        assertTrue(retry, retry.matches(".*[?&]page=2&.*"));
    }

    /** A game opened from the list shows its info; venue on the map, collect, call the service number, share. */
    @Test
    public void gameDetail() {
        // A logged-in user is needed here, because the guest test below shows that collect sends a
        // guest to the login screen.
        login("13800000002");
        // Row 1 of the unfiltered list is the game whose title and organiser block are checked
        // below.
        Activity detail = openFromList(1);
        String texts = AppHost.texts(detail);
        assertTrue(texts, texts.startsWith("2030城市足球联赛 | 7人制"));
        assertTrue(texts, texts.contains("主办方 | 乐动体育 | 承办方 | 市足球协会 | 联系人 | 张先生 | 赛事编号 | LD2030001 | 赛事类型 | 联赛"));
        assertTrue(texts, texts.endsWith("比赛场地 | 浦东新区世纪公园足球场 | 立即报名"));

        ListView venues = detail.findViewById(R.id.game_detail_venue_listview);
        // The map icon belongs to the first venue row. The 100 ms run lets the map appear and its
        // marker be placed before the assertions.
        venues.getChildAt(0).findViewById(R.id.iv_map).performClick();
        AppHost.run(100);
        MapView map = detail.findViewById(R.id.bmapView);
        assertEquals(View.VISIBLE, map.getVisibility());
        // Checks only the first marker's latitude, within a tolerance of 1e-6.
        assertEquals(31.219, map.getMap().getMarkers().get(0).getPosition().latitude, 1e-6);

        tap(detail.findViewById(R.id.iv_collect));
        AppHost.run(300);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A new instance opened from the same intent shows collect disabled, so the collected
        // state outlives the screen that set it.
        assertFalse(reopen(detail).findViewById(R.id.iv_collect).isEnabled());

        // The permission is granted before the tap, so this test covers only the path where
        // CALL_PHONE is already held.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(detail.findViewById(R.id.iv_phone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13900000000", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        tap(dialog.findViewById(R.id.tv_confirm));
        // Takes the oldest started intent not yet taken; login already emptied the queue of its
        // own intents.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000000", call.getDataString());

        tap(detail.findViewById(R.id.iv_share));
        assertEquals("2030城市足球联赛", OnekeyShare.lastShown().get("title"));
        // The expected share URL carries m1, the match id of the game opened from row 1.
        assertEquals("http://h5.example/sportsH5/race-share.html?10002&m1&android", OnekeyShare.lastShown().get("url"));
    }

    /** Rules: a guest is sent to log in; a user who leads no team is offered to create one. */
    @Test
    public void gameDetailGuestAndNoTeam() {
        // No login in this test yet, so both collect and sign-up are tapped as a guest.
        Activity detail = open(new Intent(app, GameDetailActivity.class).putExtra("matchMainId", "m1"));
        tap(detail.findViewById(R.id.iv_collect));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(detail.findViewById(R.id.btn_signup));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // This fixture user leads no team, so sign-up opens the create-team prompt instead of the
        // team picker.
        login("13800000004");
        detail = open(new Intent(app, GameDetailActivity.class).putExtra("matchMainId", "m1"));
        tap(detail.findViewById(R.id.btn_signup));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您现在还没有创建球队 是否创建球队", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals(TeamCreateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A captain signs his team up (team, members, rules), the game shows the pending entry; he cancels it. */
    @Test
    public void signTeamUpAndCancel() {
        login("13800000002");
        Activity detail = open(new Intent(app, GameDetailActivity.class).putExtra("matchMainId", "m1"));
        tap(detail.findViewById(R.id.btn_signup));
        Activity sign = AppHost.next(detail);
        // The 300 ms run lets the team list fill before its text is checked.
        AppHost.run(300);
        assertTrue(AppHost.texts(sign), AppHost.texts(sign).contains("选择参赛球队 | 飞马足球队 | 2人"));
        // Tapping next before any team row is chosen must give the choose-a-team toast and open
        // nothing.
        tap(sign.findViewById(R.id.btn_unlogin));
        assertEquals("请先选择球队", ShadowToast.getTextOfLatestToast());
        ((ListView) sign.findViewById(R.id.lv)).getChildAt(0).performClick();
        // The row is clicked on the row view itself rather than through the ListView, so the
        // chosen state comes from the row's own click handler.
        AppHost.run(100);
        tap(sign.findViewById(R.id.btn_unlogin));
        Activity members = AppHost.next(sign);
        assertTrue(members instanceof MemberSelectActivity);
        AppHost.run(300);
        // The counter reads 1 at this point, which the minimum-count check below relies on.
        assertTrue(AppHost.texts(members), AppHost.texts(members).contains("( 1 /人) | 8 | 马超 | 中场 | 9 | 李杰 | 前锋"));
        submit(members);
        // Rules come first: with the box unticked, submit fails on the rules toast even though the
        // player count is also too low.
        assertEquals("请先同意赛事章程", ShadowToast.getTextOfLatestToast());
        ((CheckBox) members.findViewById(R.id.cb_box)).setChecked(true);
        submit(members);
        // With the rules ticked, one selected player fails the check that needs at least two.
        assertEquals("参赛人数不能低于2人", ShadowToast.getTextOfLatestToast());
        // Ticking the second row's box brings the count to two, so the next submit succeeds.
        tap(((ListView) members.findViewById(R.id.lv)).getChildAt(1).findViewById(R.id.cb));
        submit(members);
        AppHost.run(300);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // After success the next started screen is the game detail, which now ends with the
        // pending state and a cancel button.
        Activity back = AppHost.next(members);
        AppHost.run(300);
        assertTrue(back instanceof GameDetailActivity);
        assertTrue(AppHost.texts(back), AppHost.texts(back).endsWith("浦东新区世纪公园足球场 | 待审核 | 取消报名"));
        ListView teams = open(new Intent(app, CompetTeamActivity.class).putExtra("matchMainId", "m1")).findViewById(R.id.list_info);
        // The competing-teams list for m1 now holds 2 rows, counting the new entry.
        assertEquals(2, teams.getAdapter().getCount());

        tap(back.findViewById(R.id.btn_captain_yes_cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出赛事？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        tap(dialog.findViewById(R.id.tv_confirm));
        AppHost.run(300);
        // Opening a fresh instance after the confirmed cancel shows the sign-up button again.
        assertTrue(AppHost.texts(reopen(back)).endsWith("浦东新区世纪公园足球场 | 立即报名"));
    }

    /** Rules: a school game asks for the school's name first; the publish menu's event entry opens involvement. */
    @Test
    public void signJoinNameAndInvolvement() {
        login("13800000002");
        // matchType "1" is the case that asks for a school name; the player limits ride along as
        // extras the screen reads.
        Activity sign = open(new Intent(app, SignJoinActivity.class).putExtra("matchType", "1").putExtra("matchMainId", "m1")
                .putExtra("upPlayerCount", 12).putExtra("wnPlayerCount", 2));
        assertEquals("学校名称", ((TextView) sign.findViewById(R.id.tv_area)).getText().toString());
        ((ListView) sign.findViewById(R.id.lv)).getChildAt(0).performClick();
        AppHost.run(100);
        tap(sign.findViewById(R.id.btn_unlogin));
        // A chosen team with an empty name field gives the enter-name toast.
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((TextView) sign.findViewById(R.id.et_area)).setText("上海体育大学");
        tap(sign.findViewById(R.id.btn_unlogin));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("上海体育大学", next.getStringExtra("schoolOrCompanyName"));
        // The next intent carries the typed name and t2, the id of the team in row 0.
        assertEquals("t2", next.getStringExtra("teamId"));

        Activity main = open(new Intent(app, MainActivity.class));
        tap(main.findViewById(R.id.iv_menu));
        // The menu dialog is searched by its text through byText, and the matching view is tapped.
        tap(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "活动"));
        assertTrue(AppHost.next(main) instanceof InvolvementActivity);
    }

    /** Schedule by round, ranking tabs, competing teams and a team's battles (all and its own). */
    @Test
    public void scheduleRankingTeamsBattles() {
        // This fixture user opens m2, the game that has two rounds with one played match.
        login("13800000001");
        Activity detail = open(new Intent(app, GameDetailActivity.class).putExtra("matchMainId", "m2"));
        tap(detail.findViewById(R.id.course));
        Activity schedule = AppHost.next(detail);
        AppHost.run(500);
        assertTrue(schedule instanceof ScheduleActivity);
        assertTrue(AppHost.texts(schedule), AppHost.texts(schedule).endsWith(
                "第1轮 | 第2轮 | 时间 | 对阵 | 场地 | 下拉刷新 | 2024-04-06 15:00:00 | 杨浦区体育中心 | 蓝鲸 | 3 | VS | 1 | 飞马"));
        RadioGroup rounds = ((CustomHorizontalScrollMenu) schedule.findViewById(R.id.scrollMenu)).getRadioGroup();
        ((RadioButton) rounds.getChildAt(1)).setChecked(true);
        AppHost.run(500);
        // Round 2's fixture has no score, so its text has no numbers around VS.
        assertTrue(AppHost.texts(schedule), AppHost.texts(schedule).endsWith("下拉刷新 | 2030-10-12 15:00:00 | 徐汇区滨江球场 | 飞马 | VS | 蓝鲸"));

        tap(detail.findViewById(R.id.number));
        Activity ranking = AppHost.next(detail);
        AppHost.run(200);
        assertTrue(ranking instanceof RankingActivity);
        assertTrue(AppHost.texts(ranking), AppHost.texts(ranking).contains("积分榜 | 射手榜 | 助攻榜 | 红黄牌 | 排名 | 球队 | 场次 | 胜/平/负 | 进/失 | 积分"));
        // The same detail activity is reused for each sub-screen, and AppHost.next takes the
        // screen the latest tap opened from it.
        tap(ranking.findViewById(R.id.radio_two));
        AppHost.run(200);
        assertTrue(AppHost.texts(ranking), AppHost.texts(ranking).contains("红黄牌 | 助攻榜 | 下拉刷新 | 1 | 2"));

        tap(detail.findViewById(R.id.ball));
        Activity teams = AppHost.next(detail);
        AppHost.run(300);
        assertTrue(AppHost.texts(teams), AppHost.texts(teams).endsWith("参赛球队 | 下拉刷新 | 蓝鲸足球俱乐部 | 2 | 飞马足球队 | 1"));
        ListView list = teams.findViewById(R.id.list_info);
        // performItemClick goes through the list's item click listener, with row 0 as both
        // position and id.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity team = AppHost.next(teams);
        assertTrue(team instanceof TeamDetailActivity);
        AppHost.run(300);
        tap(team.findViewById(R.id.rl_battle_title));
        Activity battles = AppHost.next(team);
        AppHost.run(300);
        assertTrue(battles instanceof TeamBattleActivity);
        String all = "下拉刷新 | 2024-04-06 15:00:00 | 杨浦区体育中心 | 蓝鲸 | 3 | VS | 1 | 飞马 | 2030-10-12 15:00:00 | 徐汇区滨江球场 | 飞马 | VS | 蓝鲸";
        assertTrue(AppHost.texts(battles), AppHost.texts(battles).endsWith(all));
        ListView rows = battles.findViewById(R.id.lv);
        Object before = rows.getAdapter();
        tap(battles.findViewById(R.id.rb_fail));
        AppHost.run(300);
        // Switching the filter must install a new adapter object, while both fixtures still end
        // the text; the test checks the swap, not a narrower list.
        assertNotSame(before, rows.getAdapter());
        assertTrue(AppHost.texts(battles), AppHost.texts(battles).endsWith(all));
    }

    /** Rules: a game with no rounds and no entered teams shows the no-data views. */
    @Test
    public void emptyScheduleAndTeams() {
        // m4 has no rounds and no teams, and no login is needed to see its empty views.
        Activity schedule = open(new Intent(app, ScheduleActivity.class).putExtra("matchMainId", "m4"));
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals(View.GONE, schedule.findViewById(R.id.scrollMenu).getVisibility());
        Activity teams = open(new Intent(app, CompetTeamActivity.class).putExtra("matchMainId", "m4"));
        assertEquals(View.VISIBLE, teams.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals(0, ((ListView) teams.findViewById(R.id.list_info)).getAdapter().getCount());
    }

    /** My games lists the games my teams entered and opens one; a user in none sees the no-data view. */
    @Test
    public void myGames() {
        // This fixture user's teams have entered two games, which appear in the order checked
        // below.
        login("13800000003");
        Activity main = open(new Intent(app, MainActivity.class));
        tap(main.findViewById(R.id.rb_personal));
        AppHost.run(300);
        tap(main.findViewById(R.id.me_rl_game));
        Activity mine = AppHost.next(main);
        AppHost.run(300);
        assertTrue(mine instanceof MyGameActivity);
        assertTrue(AppHost.texts(mine), AppHost.texts(mine).startsWith("我的赛事 | 2030城市足球联赛 | 7 | 1 | 16 | 报名截止 | "));
        assertTrue(AppHost.texts(mine), AppHost.texts(mine).endsWith("高校足球杯 | 5 | 2 | 8 | 进行中"));
        ListView list = mine.findViewById(R.id.lv);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = AppHost.next(mine);
        AppHost.run(300);
        assertTrue(AppHost.texts(detail), AppHost.texts(detail).endsWith("浦东新区世纪公园足球场 | 待审核 | 取消报名"));

        // Logging in again switches the user; opening MyGameActivity directly skips the personal
        // tab.
        login("13800000004");
        mine = open(new Intent(app, MyGameActivity.class));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_no_data).getVisibility());
    }

    /**
     * The tab that holds the game list is rb_news, and the 300 ms run lets the list load.
     */
    private Activity gamesTab() {
        Activity main = open(new Intent(app, MainActivity.class));
        tap(main.findViewById(R.id.rb_news));
        AppHost.run(300);
        return main;
    }

    private Activity openFromList(int row) {
        Activity main = gamesTab();
        ListView list = main.findViewById(R.id.game_list_view);
        // The same index serves as row view, position and id.
        list.performItemClick(list.getChildAt(row), row, row);
        Activity detail = AppHost.next(main);
        AppHost.run(300);
        return detail;
    }

    /**
     * Asserts the fixture login succeeds with the shared password, then empties every intent it
     * started.
     */
    private void login(String phone) {
        assertTrue(AppHost.login(phone, "abc123"));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens login opened are not followed here
        }
    }

    /**
     * Every screen opened here gets 300 ms of queued work before the caller inspects it.
     */
    private static Activity open(Intent intent) {
        Activity activity = AppHost.open(intent);
        AppHost.run(300);
        return activity;
    }

    /**
     * Copies the intent so a new instance reloads from the same extras; the old instance is left
     * as it is.
     */
    private static Activity reopen(Activity activity) {
        return open(new Intent(activity.getIntent()));
    }

    /** Taps a view and runs what the tap posted (ButterKnife's click listeners take a tap only once the looper has run). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps submit and gives the resulting toast or request 100 ms to appear.
     */
    private static void submit(Activity members) {
        tap(members.findViewById(R.id.tv_submit));
        AppHost.run(100);
    }

    /** Picks a row of the filter drop-down that is showing. */
    private void pick(int row) {
        // Assumes the latest popup's content view is a ListView. getView with a null convertView
        // builds a new row view for the click.
        ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        AppHost.run(300);
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose text equals the given
     * string, or null if none matches; contentEquals lets styled text match too.
     */
    private static View byText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
