/*
 * Shows one team's detail screen. onCreate binds the layout views, reads the team id from the
 * launching intent and asks the server for the team's details; a separate callback object that
 * receives this activity gets the response. All taps on the bound views arrive in onClick, which
 * opens related team screens carrying teamId, shares the team, or, for tv_next, acts according to
 * userRole. Disbanding, leaving and cancelling an application each pass through a confirmation
 * dialog built by setupDialog, whose confirm button is then pointed at quitTeam or
 * removeTeamMember. Every network call builds its own Retrofit instance and sends the session
 * token stored in the "config" preferences.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.ChangePlayerStateService;
import com.obtelix.ledongfb.api.TeamDetailService;
import com.obtelix.ledongfb.api.TeamDismissService;
import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.CustomSettingDialog;
import com.obtelix.ledongfb.widget.RoundImageView;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeamDetailActivity extends Activity {

    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    CustomSettingDialog settingDialog;
    private TextView dialogMessage;
    private TextView dialogConfirm;
    private TextView dialogCancel;
    /**
     * Single entry point for the eight listed ids, reached through the view binder's debounced
     * listeners. A fresh Intent is built on each tap, and only the branches that open another
     * screen fill it in.
     */
    @OnClick({R.id.tv_next, R.id.back, R.id.iv_share, R.id.iv_edit, R.id.rl_member, R.id.rl_manager, R.id.rl_battle_title, R.id.rl_events_title})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_member:
                intent.setClass(this, TeamMembersActivity.class);
                intent.putExtra("teamId", teamId);
                startActivity(intent);

                break;
            case R.id.rl_manager:
                intent.setClass(this, TeamManagerActivity.class);
                intent.putExtra("teamId", teamId);
                startActivity(intent);
                // Calling onBackPressed right after starting the manager screen closes this detail
                // screen. Leaving the manager screen therefore does not return here.
                onBackPressed();
                break;
            case R.id.rl_battle_title:
                intent.setClass(this, TeamBattleActivity.class);
                intent.putExtra("teamId", teamId);
                startActivity(intent);

                break;
            case R.id.rl_events_title:

                intent.setClass(this, TeamEventsActivity.class);
                intent.putExtra("teamId", teamId);
                startActivity(intent);

                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.iv_share:
                shareTeam();

                break;
            case R.id.iv_edit:
                intent.setClass(this, TeamCreateActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("create", "edit");
                startActivity(intent);


                break;
            // userRole picks the action: 0 asks to disband the team, 1 asks to leave it, and 4
            // asks to cancel a pending application. 2 opens the player-info form only after a
            // login check, 3 opens it directly, and any other value does nothing.
            case R.id.tv_next:

                if (userRole == 0) {
                    // setupDialog must run first because it replaces settingDialog and the three
                    // dialog text views. The confirm listener set just after this replaces the
                    // default one, which only finishes the activity.
                    setupDialog();
                    settingDialog.show();
                    dialogMessage.setText("确认解散球队吗？");
                    dialogConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quitTeam();
                        }
                    });

                } else if (userRole == 1) {
                    setupDialog();
                    settingDialog.show();
                    dialogMessage.setText("确认退出球队吗？");
                    dialogConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The value stored under Constans.LEDONG_USER_NAME is sent as the
                            // playerId, so confirming removes the current user from this team.
                            removeTeamMember(new SharedPreferenceUtil(TeamDetailActivity.this).getString("config", Constans.LEDONG_USER_NAME));
                        }
                    });

                } else if (userRole == 2) {
                    // The stored loginState flag decides the path. When it is true, the global
                    // Constans.ISLOGIN is also set to true before the form opens. Otherwise the
                    // user is sent to LoginActivity, and no team id goes with that intent.
                    if (new SharedPreferenceUtil(this).getBoolean("config", "loginState")) {
                        Constans.ISLOGIN = true;
                        intent.setClass(this, TeamLaderCreateActivity.class);
                        intent.putExtra("title", "球员信息");
                        intent.putExtra("teamId", teamId);
                        startActivity(intent);
                    } else {

                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else if (userRole == 3) {
                    intent.setClass(this, TeamLaderCreateActivity.class);
                    intent.putExtra("title", "球员信息");
                    intent.putExtra("teamId", teamId);
                    startActivity(intent);
                } else if (userRole == 4) {
                    setupDialog();
                    settingDialog.show();
                    dialogMessage.setText("确认取消申请吗？");
                    dialogConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeTeamMember(new SharedPreferenceUtil(TeamDetailActivity.this).getString("config", Constans.LEDONG_USER_NAME));
                        }
                    });

                }

                break;
        }

    }

    /**
     * Inflates a new dialog view on every call and replaces settingDialog and all three text view
     * fields, so listeners set on an earlier dialog are dropped. By default, confirm finishes this
     * activity and dismisses the dialog, and callers that need a request replace that listener
     * after this returns. Cancel only dismisses the dialog.
     */
    private void setupDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_logout, null);
        dialogMessage = (TextView) view.findViewById(R.id.dialog_message);
        dialogConfirm = (TextView) view.findViewById(R.id.dialog_confirm);
        dialogCancel = (TextView) view.findViewById(R.id.dialog_cancel);
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both calls act on the dialog built by this same call, because settingDialog is
                // assigned at the end of setupDialog, before any tap can reach this listener.
                TeamDetailActivity.this.finish();
                settingDialog.dismiss();

            }
        });
        dialogConfirm.setText("确定");
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingDialog.dismiss();
            }
        });
        settingDialog = new CustomSettingDialog(this, R.style.DialogTheme, view);
    }

    /**
     * Sends the session token and teamId to the disband endpoint. enqueue returns at once, and
     * TeamDisbandResponseCallback, which is given this activity, receives the response or the
     * failure later.
     */
    final void quitTeam() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/sports-webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        TeamDismissService service = retrofit.create(TeamDismissService.class);
        //sessionToken, teamId
        service.dismissTeam(new SharedPreferenceUtil(TeamDetailActivity.this).getString("config", "sessionToken"),
                teamId).enqueue(new TeamDisbandResponseCallback(this));


    }

    /**
     * Sends the token, teamId and playerId to the player-state endpoint. Both leaving the team and
     * cancelling an application come through here, so both results arrive in
     * TeamQuitResponseCallback.
     */
    final void removeTeamMember(String playerId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/sports-webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ChangePlayerStateService service = retrofit.create(ChangePlayerStateService.class);
        service.changePS(new SharedPreferenceUtil(this).getString("config", "sessionToken"), teamId, playerId)
                .enqueue(new TeamQuitResponseCallback(TeamDetailActivity.this));


    }

    @Bind(R.id.back)
    ImageView back;
    /**
     * finish runs after the default back handling so the screen is sure to close; onClick also
     * calls this method to close the screen after opening the manager screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Bind(R.id.tv_name_sample)
    TextView tvNameSample;
    @Bind(R.id.tv_name_all)
    TextView tvNameAll;
    ArrayList<ImageView> memberImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent. teamId then stays null for
        // loadTeam and for every intent this screen starts later.
        teamId = getIntent().getStringExtra("teamId");
        // The avatars are added only after ButterKnife.bind has filled them; adding them before
        // the bind would store six nulls.
        memberImages.add(ivMember1);
        memberImages.add(ivMember2);
        memberImages.add(ivMember3);
        memberImages.add(ivMember4);
        memberImages.add(ivMember5);
        memberImages.add(ivMember6);
        // The request is only queued here. While it is in flight, the views keep whatever content
        // the layout defines.
        loadTeam(teamId);
    }

    /*
    * 页面统计
    *
    * */
    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    @Bind(R.id.iv_blur)
    ImageView ivBlur;
    @Bind(R.id.ll_next)
    LinearLayout llNext;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.ll_name_all)
    LinearLayout llNameAll;
    @Bind(R.id.ll_name)
    LinearLayout llName;
    @Bind(R.id.iv_edit)
    ImageView ivEdit;
    @Bind(R.id.ll_name_edit)
    LinearLayout llNameEdit;
    @Bind(R.id.tv_script)
    TextView tvScript;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.iv_member)
    ImageView ivMember;
    @Bind(R.id.tv_member_text)
    TextView tvMemberText;
    @Bind(R.id.tv_member_num)
    TextView tvMemberNum;
    @Bind(R.id.iv_member_right)
    ImageView ivMemberDetail;

    @Bind(R.id.rl_member)
    RelativeLayout rlMember;
    @Bind(R.id.ll_member_text)
    RelativeLayout llMemberText;
    @Bind(R.id.iv_member1)
    ImageView ivMember1;
    @Bind(R.id.iv_member2)
    ImageView ivMember2;
    @Bind(R.id.iv_member3)
    ImageView ivMember3;
    @Bind(R.id.iv_member4)
    ImageView ivMember4;
    @Bind(R.id.iv_member5)
    ImageView ivMember5;
    @Bind(R.id.iv_member6)
    ImageView ivMember6;
    /**
     * Starts at 2, so until some code assigns another role, tv_next follows the login-check path.
     */
    int userRole = 2;
    @Bind(R.id.tv_dot)
    TextView tvDot;
    @Bind(R.id.iv_member_manager)
    ImageView ivMemberManager;
    @Bind(R.id.iv_manager_detail)
    ImageView ivManagerDetail;
    @Bind(R.id.tv_manager_num)
    TextView tvManagerNum;
    @Bind(R.id.tv_manager_text)
    TextView tvManagerText;
    @Bind(R.id.rl_manager)
    RelativeLayout rlManager;
    @Bind(R.id.iv_team_battle)
    ImageView ivTeamBattle;
    @Bind(R.id.iv_battle_detail)
    ImageView ivBattleDetail;
    @Bind(R.id.tv_battle)
    TextView tvBattle;
    @Bind(R.id.rl_battle_title)
    RelativeLayout rlBattleTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_battle_state)
    TextView tvBattleState;
    @Bind(R.id.tv_left_name)
    TextView tvLeftName;
    @Bind(R.id.tv_vs)
    TextView tvVs;
    @Bind(R.id.tv_right_name)
    TextView tvRightName;
    @Bind(R.id.tv_left_point)
    TextView tvLeftPoint;
    @Bind(R.id.tv_right_point)
    TextView tvRightPoint;
    @Bind(R.id.iv_battle_left)
    ImageView ivBattleLeft;
    @Bind(R.id.iv_battle_right)
    ImageView ivBattleRight;
    @Bind(R.id.ll_battle_left)
    LinearLayout llBattleLeft;
    @Bind(R.id.rl_battle_team)
    RelativeLayout rlBattleTeam;
    @Bind(R.id.iv_address)
    ImageView ivAddress;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.rl_teambattle)
    RelativeLayout rlTeamBattle;
    @Bind(R.id.rl_battle)
    RelativeLayout rlBattle;
    @Bind(R.id.iv_team_events)
    ImageView ivTeamEvents;
    @Bind(R.id.iv_events_detail)
    ImageView ivEventsDetail;
    @Bind(R.id.tv_events)
    TextView tvEvent;
    @Bind(R.id.rl_events_title)
    RelativeLayout rlEventsTitle;
    @Bind(R.id.rl_events)
    RelativeLayout rlEvents;
    @Bind(R.id.rl_contentvent)
    RelativeLayout rlContentEvent;
    @Bind(R.id.tv_line_event)
    TextView tvLine;
    @Bind(R.id.tv_line1)
    TextView tvLine1;
    @Bind(R.id.tv_line2)
    TextView tvLine2;
    @Bind(R.id.tv_no_battle)
    TextView tvNoBattle;
    @Bind(R.id.tv_no_events)
    TextView tvNoEvents;

    @Bind(R.id.ll_num)
    LinearLayout llNum;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.tv_cab_num)
    TextView tvEventNum;
    @Bind(R.id.tv_time_script)
    TextView tvTimeEvent;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_state)
    TextView tvStateText;
    @Bind(R.id.ll_person)
    LinearLayout llPersonNum;
    @Bind(R.id.tv_person)
    TextView tvPerson;
    @Bind(R.id.tv_time_text)
    TextView tvTimeText;
    @Bind(R.id.iv_card)
    RoundImageView ivCard;
    @Bind(R.id.iv_icon_event)
    ImageView ivIconEvent;
    @Bind(R.id.rl_icon)
    RelativeLayout rlIcon;
    /**
     * Overwritten in onCreate from the intent; every request and every child screen uses this
     * value.
     */
    private String teamId = "";
    /**
     * The share fields start empty, and shareTeam reads whatever they hold at the moment the share
     * icon is tapped.
     */
    String shareTitle = "";
    String shareText = "";
    String shareDescription = "";

    /**
     * The argument order here is team id first and token second, which is the reverse of the
     * disband and player-state calls, where the token comes first.
     */
    private void loadTeam(String teamId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/sports-webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        TeamDetailService service = retrofit.create(TeamDetailService.class);
        service.getTeamDetail(teamId, new SharedPreferenceUtil(this).getString("config", "sessionToken"))
                .enqueue(new TeamDetailResponseCallback(TeamDetailActivity.this));

    }

    /**
     * ShareSDK is initialised again on every share tap. The share link puts the session token,
     * teamId and the platform name after '?', joined by '&'. The same link is used as the title
     * link, page link and site link, and it is also appended to the share text.
     */
    private void shareTeam() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，titleUrl是标题的网络链接
        SharedPreferenceUtil util = new SharedPreferenceUtil(this);
        String shareUrl = "http://h5.sports.example/mobileH5/" + "team-share.html" + "?" + util.getString("config", "sessionToken") + "&" + teamId + "&" + "android";
        oks.setTitle(shareTitle);
        oks.setTitleUrl(shareUrl);
        // text是分享文本
        oks.setText(shareText + shareUrl);
        oks.setUrl(shareUrl);
        // comment是我对这条分享的评论
        oks.setComment("");
        // site是分享此内容的网站名称
        oks.setSite("SportsApp");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(shareUrl);

        oks.setShareType();
        // 启动分享GUI
        oks.setSilent(true);
        oks.show(this);
    }
}
