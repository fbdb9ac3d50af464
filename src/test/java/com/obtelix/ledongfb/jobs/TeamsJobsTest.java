/*
 * Robolectric UI tests that walk the app's team screens the way a user would. Each test begins
 * from AppHost.start, may log in as a seeded account, opens MainActivity and moves on through taps
 * and list rows, taking each newly started screen with AppHost.next. Checks read the joined
 * visible text from AppHost.texts and the latest toast. The helpers tap, click, row and pick fire
 * the click and then call AppHost.run, so the screen settles before the next step. Later tests
 * pick teams by row index, so they depend on the seeded teams keeping their list order.
 */
package com.obtelix.ledongfb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obtelix.ledongfb.AppHost;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.GameDetailActivity;
import com.obtelix.ledongfb.activity.MainActivity;
import com.obtelix.ledongfb.activity.TeamDetailActivity;
import com.obtelix.ledongfb.activity.TeamLaderCreateActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Teams: list and search, create and edit, detail, members, events and my teams. */
@RunWith(RobolectricTestRunner.class)
public class TeamsJobsTest {

    @Before
    public void setUp() {
        // Runs before every test method, so each test starts by calling AppHost.start before its
        // first step.
        AppHost.start();
    }

    /** The team tab lists every team, the area picker narrows it, the search screen finds by name. */
    @Test
    public void teamListAreaAndSearch() {
        Activity main = teamTab();
        // The joined text lists three seeded teams with member counts in list order; the row
        // indices used later (0 and 2) follow this order.
        assertTrue(AppHost.texts(main).contains("蓝鲸足球俱乐部 | 2人 | 飞马足球队 | 2人 | 闪电足球队 | 1人"));
        tap(main, R.id.rl_area);
        pick(main.findViewById(R.id.wv_province), "上海市");
        tap(main, R.id.btn_ensure);
        // After the area is confirmed, the reloaded list is given time to show before its text is
        // checked for the Shanghai team and for the missing third team.
        AppHost.run(300);
        String shanghai = AppHost.texts(main);
        assertTrue(shanghai, shanghai.contains("上海市") && shanghai.contains("飞马足球队"));
        assertFalse(shanghai.contains("闪电足球队"));

        tap(main, R.id.ll_search);
        Activity search = AppHost.next(main);
        // Searching with an empty box gives the enter-a-name prompt toast.
        tap(search, R.id.tv_search);
        assertEquals("请输入球队名称", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.et_search)).setText("闪电");
        tap(search, R.id.tv_search);
        AppHost.run(300);
        assertTrue(AppHost.texts(search).contains("闪电足球队"));
        ((TextView) search.findViewById(R.id.et_search)).setText("蓝鲸");
        tap(search, R.id.tv_search);
        AppHost.run(300);
        // This search ends with the no-more-data toast instead of a result row.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.et_search)).setText("电");
        tap(search, R.id.tv_search);
        AppHost.run(300);
        // A one-character search; tapping row 0 must start a detail screen whose teamId extra is
        // t3.
        row(search, R.id.lv, 0);
        assertEquals("t3", shadowOf(search).getNextStartedActivity().getStringExtra("teamId"));
        // The returned request must carry page=2 followed by another parameter, so a retry after a
        // failed load-more asks for the second page again, not the first.
        String retry = AppHost.retryAfterFailedLoadMore(search.findViewById(R.id.bga_refresh));
        assertTrue(retry, retry.matches(".*[?&]page=2&.*"));
    }

    /** Create a team with a model logo, name check and area, then the captain's card with the pickers. */
    @Test
    public void createTeam() {
        assertTrue(AppHost.login("13800000004", "abc123"));
        Activity main = teamTab();
        tap(main, R.id.tv_create);
        Activity create = AppHost.next(main);
        tap(create, R.id.rl_next);
        assertEquals("球队Logo不能为空", ShadowToast.getTextOfLatestToast());
        tap(create, R.id.rl_team_logo);
        // The dialog button starts the model-logo picker for a result; the request is only peeked,
        // not consumed, so it can be paired with the picker's result through receiveResult below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.remove_logo));
        Intent request = shadowOf(create).peekNextStartedActivityForResult().intent;
        Activity logos = AppHost.next(create);
        AppHost.run(300);
        GridView grid = logos.findViewById(R.id.gv);
        // Clicking position 1 picks the second model logo, which is why the result url must end
        // with logo-model-2.png.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        ShadowActivity chosen = shadowOf(logos);
        assertTrue(chosen.getResultIntent().getStringExtra("url").endsWith("logo-model-2.png"));
        // Robolectric does not return results on its own; the picker's code and intent are handed
        // back to the create screen here.
        shadowOf(create).receiveResult(request, chosen.getResultCode(), chosen.getResultIntent());
        ((TextView) create.findViewById(R.id.rl_team_full_name_edit)).setText("新星足球队");
        ((TextView) create.findViewById(R.id.rl_team_simple_name_edit)).setText("新星");
        tap(create, R.id.rl_next);
        // With logo and both names filled, the area is the next check that fails.
        assertEquals("所在地区不能为空", ShadowToast.getTextOfLatestToast());
        tap(create, R.id.team_area_select);
        pick(create.findViewById(R.id.wv_province), "上海市");
        tap(create, R.id.team_ensure_btn);
        ((TextView) create.findViewById(R.id.rl_team_simple_name_edit)).setText("飞马");
        tap(create, R.id.rl_next);
        AppHost.run(300);
        assertEquals("球队简称已存在", ShadowToast.getTextOfLatestToast());
        ((TextView) create.findViewById(R.id.rl_team_simple_name_edit)).setText("新星");
        tap(create, R.id.rl_next);
        AppHost.run(300);

        // A successful submit starts the captain-information screen.
        Activity leader = AppHost.next(create);
        AppHost.run(300);
        assertTrue(AppHost.texts(leader).contains("队长信息"));
        // btn_unlogin submits this form; with the name still empty the name prompt comes first.
        tap(leader, R.id.btn_unlogin);
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) leader.findViewById(R.id.et_name)).setText("张雨");
        ((TextView) leader.findViewById(R.id.et_ID_number)).setText("110105194912310021");
        tap(leader, R.id.btn_unlogin);
        // The first ID number is refused and the one that differs only in its last character is
        // accepted.
        assertEquals("身份证号错误", ShadowToast.getTextOfLatestToast());
        ((TextView) leader.findViewById(R.id.et_ID_number)).setText("11010519491231002X");
        tap(leader, R.id.rl_weight);
        Dialog weight = ShadowDialog.getLatestDialog();
        // pick compares wheel items with equals, so the weight wheel's adapter must hold the value
        // as this exact string.
        pick(weight.findViewById(R.id.wheelview), "52");
        click(weight.findViewById(R.id.tv_ensure));
        tap(leader, R.id.rl_position);
        Dialog position = ShadowDialog.getLatestDialog();
        pick(position.findViewById(R.id.wv_wheel), "后卫");
        click(position.findViewById(R.id.tv_ensure));
        assertTrue(AppHost.texts(leader).contains("体重 | 52kg | 位置 | 后卫"));
        tap(leader, R.id.btn_unlogin);
        AppHost.run(300);
        assertEquals("球队创建成功，快去邀请球员吧！", ShadowToast.getTextOfLatestToast());
        // On success the captain screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(leader).getNextStartedActivity().getComponent().getClassName());

        // The new team shows as row 3, after the three seeded teams.
        Activity detail = teamDetail(3);
        String shown = AppHost.texts(detail);
        // A member count of one and the dismiss button show the creator is now the team's only
        // member and its captain.
        assertTrue(shown, shown.contains("新星足球队 | 简称：新星") && shown.contains("(1)") && shown.contains("解散球队"));
        tap(detail, R.id.rl_member);
        Activity members = AppHost.next(detail);
        AppHost.run(300);
        assertTrue(AppHost.texts(members).contains("张雨 | 队长 | 后卫"));
    }

    /** The captain edits the team; a short name another team holds is refused. */
    @Test
    public void editTeam() {
        assertTrue(AppHost.login("13800000001", "abc123"));
        Activity detail = teamDetail(0);
        tap(detail, R.id.iv_edit);
        Activity edit = AppHost.next(detail);
        AppHost.run(300);
        String shown = AppHost.texts(edit);
        assertTrue(shown, shown.contains("蓝鲸足球俱乐部 | 球队简称 | 蓝鲸 | 所在地区 | 上海市上海市") && shown.contains("周末踢球的老朋友们"));
        ((TextView) edit.findViewById(R.id.rl_team_simple_name_edit)).setText("飞马");
        tap(edit, R.id.rl_next);
        AppHost.run(300);
        assertEquals("球队简称已存在", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.rl_team_simple_name_edit)).setText("蓝鲸队");
        // a new logo from the album: picked, cropped to a file, uploaded
        tap(edit, R.id.rl_team_logo);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pick_album));
        // get, unlike peek, consumes the started request, so the next call returns the crop
        // request that follows the album result.
        Intent album = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output path gets a real 4×4 JPEG, so the upload that follows has an image file
        // to send.
        write(new File(cropped.getPath()));
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        AppHost.run(300);
        String logo = field(edit, "logoUrl");
        // logoUrl is read from the screen's field and must name an uploaded file with a numeric
        // name ending in .jpg.
        assertTrue(logo, logo.matches("http://.*/fileUpload/upload/\\d+\\.jpg"));
        tap(edit, R.id.rl_next);
        AppHost.run(300);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After the success toast the edit screen starts a fresh detail screen showing the new
        // short name.
        Activity again = AppHost.next(edit);
        AppHost.run(300);
        assertTrue(AppHost.texts(again).contains("简称：蓝鲸队"));
        tap(again, R.id.iv_edit);
        Activity reopened = AppHost.next(again);
        AppHost.run(300);
        // The reopened edit screen carries the same logo address, showing the upload result was
        // saved with the team.
        assertEquals(logo, field(reopened, "logoUrl"));
        assertTrue(AppHost.texts(reopened).contains("蓝鲸足球俱乐部 | 球队简称 | 蓝鲸队 | 所在地区 | 上海市上海市"));
    }

    /**
     * Compresses a blank 4×4 ARGB_8888 bitmap as JPEG at quality 90 into the file.
     */
    private static void write(File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // An I/O failure is rethrown unchecked, so the test fails at this step.
            throw new IllegalStateException(e);
        }
    }

    /** What a screen holds to send (the logo address is no text a user sees). */
    private static String field(Object screen, String name) {
        try {
            // getDeclaredField looks only at the screen's own class, not its superclasses, so the
            // field must be declared there; the cast below fails unless it holds a String.
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The detail by role; back; a pending player withdraws and applies again; the captain dismisses. */
    @Test
    public void teamDetailRoles() {
        assertTrue(AppHost.login("13800000001", "abc123"));
        Activity detail = teamDetail(0);
        String captain = AppHost.texts(detail);
        // The captain's view of team 0: name, short name, intro, two members.
        assertTrue(captain, captain.contains("蓝鲸足球俱乐部 | 简称：蓝鲸 | 简介：周末踢球的老朋友们 | 球队成员 | (2)"));
        assertTrue(captain.contains("1位球员待审核 | 球队对战 | 2030-10-12 15:00:00 | 未开始 | 飞马 | VS | 蓝鲸"));
        // A view ending in the dismiss button is the captain's view.
        assertTrue(captain.contains("高校足球杯 | 5人制") && captain.endsWith("解散球队"));
        tap(detail, R.id.back);
        assertTrue(detail.isFinishing());

        // Logging in as another account, one that has a pending application on team 0, so the
        // bottom button reads cancel-application.
        assertTrue(AppHost.login("13800000004", "abc123"));
        detail = teamDetail(0);
        assertTrue(AppHost.texts(detail).endsWith("取消申请"));
        tap(detail, R.id.tv_next);
        // Cancelling goes through a confirm dialog; afterwards the button turns back into
        // apply-to-join.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        AppHost.run(300);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(detail).endsWith("申请加入"));
        tap(detail, R.id.tv_next);
        Activity apply = AppHost.next(detail);
        AppHost.run(300);
        assertTrue(AppHost.texts(apply).startsWith("球员信息"));
        ((TextView) apply.findViewById(R.id.et_name)).setText("张雨");
        ((TextView) apply.findViewById(R.id.et_ID_number)).setText("11010519491231002X");
        ((TextView) apply.findViewById(R.id.et_phone)).setText("1380000");
        tap(apply, R.id.btn_unlogin);
        // A seven-digit phone number is refused before anything is sent.
        assertEquals("手机号码错误", ShadowToast.getTextOfLatestToast());
        ((TextView) apply.findViewById(R.id.et_phone)).setText("13800000004");
        tap(apply, R.id.btn_unlogin);
        AppHost.run(300);
        assertEquals("申请成功，请耐心等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(TeamDetailActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        // Reopening team 0 shows the application is pending again.
        assertTrue(AppHost.texts(teamDetail(0)).endsWith("取消申请"));

        // This account captains team 2, so tv_next here dismisses the team, and the team tab no
        // longer lists it.
        assertTrue(AppHost.login("13800000003", "abc123"));
        detail = teamDetail(2);
        assertTrue(AppHost.texts(detail).contains("闪电足球队 | 简称：闪电"));
        tap(detail, R.id.tv_next);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        AppHost.run(300);
        assertEquals("解散成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.texts(teamTab()).contains("闪电足球队"));
    }

    /** Members and a member's card; the captain admits a player and sets shirt numbers. */
    @Test
    public void membersReviewAndNumbers() {
        assertTrue(AppHost.login("13800000001", "abc123"));
        Activity detail = teamDetail(0);
        tap(detail, R.id.rl_member);
        Activity members = AppHost.next(detail);
        AppHost.run(300);
        // Members are listed with shirt number, name, role and position, the captain first.
        assertTrue(AppHost.texts(members).contains("10 | 李杰 | 队长 | 前锋 | 1 | 王磊 | 队员 | 守门员"));
        row(members, R.id.lv, 1);
        Activity card = AppHost.next(members);
        AppHost.run(300);
        String shown = AppHost.texts(card);
        assertTrue(shown, shown.contains("王磊 | 守门员 | 31岁 | 185cm | 80kg") && shown.contains("所在球队 | 蓝鲸足球俱乐部"));

        // The detail screen is still open under the member screens, so its management entry can be
        // tapped directly.
        tap(detail, R.id.rl_manager);
        Activity manager = AppHost.next(detail);
        AppHost.run(300);
        assertTrue(AppHost.texts(manager).contains("小雨 | 设为队长 | 通过 | 拒绝"));
        ListView list = manager.findViewById(R.id.lv);
        // getChildAt(0) is the first laid-out row, the one pending applicant.
        click(list.getChildAt(0).findViewById(R.id.btn_player_yes_is_pending_audit));
        AppHost.run(300);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.texts(manager).contains("小雨"));
        // Switching with rb_fail shows the admitted player with a set-number action.
        click(manager.findViewById(R.id.rb_fail));
        AppHost.run(300);
        assertTrue(AppHost.texts(manager).contains("小雨 | 设置号码"));
        // Pairs of input and expected toast: 0 is outside 1 to 99, 1 is already worn, 7 is
        // accepted; the accepted value goes last so the list ends with it.
        String[][] tries = {{"0", "号码必须在1~99之间"}, {"1", "号码已存在"}, {"7", "设置成功"}};
        for (String[] t : tries) {
            // Row 2 is the admitted player; the number dialog is reopened for each try.
            click(list.getChildAt(2).findViewById(R.id.mTvPlayTxt));
            Dialog input = ShadowDialog.getLatestDialog();
            ((TextView) input.findViewById(R.id.et_input)).setText(t[0]);
            click(input.findViewById(R.id.tv_ensure));
            AppHost.run(300);
            // The input is passed as the assertion message, so a failure names the number that was
            // tried.
            assertEquals(t[0], t[1], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(AppHost.texts(manager).endsWith("小雨 | 7"));
    }

    /** My teams from the personal tab, a team's events, and on to the game. */
    @Test
    public void myTeamsAndTeamEvents() {
        assertTrue(AppHost.login("13800000001", "abc123"));
        // My teams is reached from the personal tab rather than the team tab.
        Activity main = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.rb_personal);
        AppHost.run(300);
        tap(main, R.id.me_rl_ball);
        Activity mine = AppHost.next(main);
        AppHost.run(300);
        // Exact match: the screen shows the title and this account's two teams, nothing more.
        assertEquals("我的球队 | 蓝鲸足球俱乐部 | 2人 | 飞马足球队 | 2人", AppHost.texts(mine));
        row(mine, R.id.lv, 1);
        Activity detail = AppHost.next(mine);
        AppHost.run(300);
        assertTrue(AppHost.texts(detail).startsWith("飞马足球队"));
        tap(detail, R.id.rl_events_title);
        Activity events = AppHost.next(detail);
        AppHost.run(300);
        assertTrue(AppHost.texts(events).contains("球队赛事 | 高校足球杯"));
        row(events, R.id.lv, 0);
        Activity game = AppHost.next(events);
        // A team event row opens the game's detail screen.
        assertTrue(game instanceof GameDetailActivity);
        AppHost.run(300);
        assertTrue(AppHost.texts(game).startsWith("高校足球杯"));
    }

    /**
     * Opens a new MainActivity, switches to the team tab and gives the list time to load.
     */
    private static Activity teamTab() {
        Activity main = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.rb_ballteam);
        AppHost.run(300);
        return main;
    }

    /** Opens the team tab and taps the team in row {@code row}; returns the team's detail screen. */
    private static Activity teamDetail(int row) {
        Activity main = teamTab();
        row(main, R.id.lv, row);
        Activity detail = AppHost.next(main);
        AppHost.run(300);
        return detail;
    }

    private static void row(Activity screen, int listId, int row) {
        ListView list = screen.findViewById(listId);
        // getChildAt indexes visible children, so the first visible position is subtracted; row 3
        // with the first visible row 0 is child 3. A row off screen yields a null view.
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
    }

    /** Taps the wheel row that shows {@code item}. */
    private static void pick(View wheel, String item) {
        // The wheel view must be a ListView or this cast throws.
        ListView list = (ListView) wheel;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                // No row view is passed; only the position and id reach the click listener.
                list.performItemClick(null, i, i);
                AppHost.run(0);
                return;
            }
        }
        // Fails the test, naming the value, when no adapter item equals it.
        throw new AssertionError(item + " not on the wheel");
    }

    /** Taps a view as a user would and lets the screen settle (ButterKnife's clicks wait for the next frame). */
    private static void tap(Activity screen, int id) {
        // Looks the view up on the screen and clicks it through click.
        click(screen.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        // Runs pending work without advancing time, so clicks posted to the next frame take effect
        // before the test goes on.
        AppHost.run(0);
    }
}
