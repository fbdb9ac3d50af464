package com.obtelix.ledongfb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.obtelix.ledongfb.AppHost;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Teams: list and search, create and edit, detail, members, events and my teams (J20-J24). */
@RunWith(RobolectricTestRunner.class)
public class TeamsJobsTest {

    @Before
    public void setUp() {
        AppHost.start();
    }

    /** Taps a view as a user would and lets the screen settle (ButterKnife's clicks wait for the next frame). */
    private static void tap(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    private static void click(android.view.View view) {
        view.performClick();
        AppHost.run(0);
    }

    @Test
    @org.junit.Ignore public void teamListAndSearch() {
        Activity main = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.rb_ballteam);
        AppHost.run(500);
        System.out.println("LIST: " + AppHost.texts(main));
        tap(main, R.id.ll_search);
        Activity search = AppHost.next(main);
        System.out.println("SEARCH: " + search + " " + AppHost.texts(search));
    }

    @org.junit.Ignore @Test
    public void createTeam() {
        assertTrue(AppHost.login("13800000004", "abc123"));
        Activity main = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.rb_ballteam);
        AppHost.run(300);
        tap(main, R.id.tv_create);
        Activity create = AppHost.next(main);
        tap(create, R.id.rl_next);
        System.out.println("TOAST1: " + ShadowToast.getTextOfLatestToast());
        tap(create, R.id.rl_team_logo);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.remove_logo));
        Intent logoIntent = org.robolectric.Shadows.shadowOf(create).peekNextStartedActivityForResult().intent;
        Activity logos = AppHost.next(create);
        AppHost.run(300);
        System.out.println("LOGOS: " + AppHost.texts(logos));
        android.widget.GridView gv = logos.findViewById(R.id.gv);
        gv.performItemClick(gv.getAdapter().getView(1, null, gv), 1, 1);
        org.robolectric.shadows.ShadowActivity sl = org.robolectric.Shadows.shadowOf(logos);
        org.robolectric.Shadows.shadowOf(create).receiveResult(logoIntent, sl.getResultCode(), sl.getResultIntent());
        ((TextView) create.findViewById(R.id.rl_team_full_name_edit)).setText("新星足球队");
        ((TextView) create.findViewById(R.id.rl_team_simple_name_edit)).setText("新星");
        tap(create, R.id.team_area_select);
        ListView wv = create.findViewById(R.id.wv_province);
        wv.performItemClick(null, 2 + 2, 0);
        tap(create, R.id.team_ensure_btn);
        tap(create, R.id.rl_next);
        AppHost.run(300);
        System.out.println("TOAST2: " + ShadowToast.getTextOfLatestToast() + " " + AppHost.texts(create));
        Activity leader = AppHost.next(create);
        AppHost.run(300);
        System.out.println("LEADER: " + leader + " " + AppHost.texts(leader));
        tap(leader, R.id.btn_unlogin);
        System.out.println("TOAST3: " + ShadowToast.getTextOfLatestToast());
        ((TextView) leader.findViewById(R.id.et_name)).setText("张雨");
        ((TextView) leader.findViewById(R.id.et_ID_number)).setText("11010519491231002X");
        tap(leader, R.id.rl_weight);
        d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView w = (ListView) d.findViewById(R.id.wheelview);
        w.performItemClick(null, 12 + 2, 0);
        click(d.findViewById(R.id.tv_ensure));
        System.out.println("WEIGHT " + AppHost.texts(leader));
        tap(leader, R.id.btn_unlogin);
        AppHost.run(300);
        System.out.println("TOAST4: " + ShadowToast.getTextOfLatestToast());
        Activity back = AppHost.next(leader);
        AppHost.run(300);
        System.out.println("BACK: " + back + " " + AppHost.texts(back));
    }

    /** Opens the team tab and taps the team in row {@code row}; returns the team detail screen. */
    private static Activity teamDetail(int row) {
        Activity main = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.rb_ballteam);
        AppHost.run(300);
        ListView lv = main.findViewById(R.id.lv);
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        Activity detail = AppHost.next(main);
        AppHost.run(300);
        return detail;
    }

    @org.junit.Ignore @Test
    public void teamDetail() {
        assertTrue(AppHost.login("13800000001", "abc123"));
        Activity detail = teamDetail(0);
        System.out.println("DETAIL captain: " + AppHost.texts(detail));
        tap(detail, R.id.back);
        System.out.println("finishing " + detail.isFinishing());
        assertTrue(AppHost.login("13800000004", "abc123"));
        detail = teamDetail(0);
        System.out.println("DETAIL pending: " + AppHost.texts(detail));
        tap(detail, R.id.tv_next);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        AppHost.run(300);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " | " + AppHost.texts(detail));
        tap(detail, R.id.tv_next);
        Activity apply = AppHost.next(detail);
        AppHost.run(300);
        tap(apply, R.id.btn_unlogin);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " | " + AppHost.texts(apply));
        ((TextView) apply.findViewById(R.id.et_name)).setText("张雨");
        ((TextView) apply.findViewById(R.id.et_ID_number)).setText("11010519491231002X");
        tap(apply, R.id.btn_unlogin);
        AppHost.run(300);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        detail = AppHost.next(apply);
        System.out.println("DETAIL pending again: " + AppHost.texts(detail));
        assertTrue(AppHost.login("13800000003", "abc123"));
        detail = teamDetail(2);
        System.out.println("DETAIL t3: " + AppHost.texts(detail));
        tap(detail, R.id.tv_next);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        AppHost.run(300);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " | next " + AppHost.next(detail));
    }

    @Test
    public void members() {
        assertTrue(AppHost.login("13800000001", "abc123"));
        Activity detail = teamDetail(0);
        tap(detail, R.id.rl_member);
        Activity members = AppHost.next(detail);
        AppHost.run(300);
        System.out.println("MEMBERS: " + AppHost.texts(members));
        ListView lv = members.findViewById(R.id.lv);
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Activity card = AppHost.next(members);
        AppHost.run(300);
        System.out.println("CARD: " + AppHost.texts(card));
        tap(detail, R.id.rl_manager);
        Activity manager = AppHost.next(detail);
        AppHost.run(300);
        System.out.println("PENDING: " + AppHost.texts(manager));
        ListView ml = manager.findViewById(R.id.lv);
        click(ml.getChildAt(0).findViewById(R.id.btn_player_yes_is_pending_audit));
        AppHost.run(300);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " PENDING: " + AppHost.texts(manager));
        click(manager.findViewById(R.id.rb_fail));
        AppHost.run(300);
        System.out.println("PASSED: " + AppHost.texts(manager));
        for (String n : new String[]{"0", "1", "7"}) {
            click(ml.getChildAt(2).findViewById(R.id.mTvPlayTxt));
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((TextView) d.findViewById(R.id.et_input)).setText(n);
            click(d.findViewById(R.id.tv_ensure));
            AppHost.run(300);
            System.out.println("TOAST " + n + " " + ShadowToast.getTextOfLatestToast() + " PASSED: " + AppHost.texts(manager));
        }
    }
}
