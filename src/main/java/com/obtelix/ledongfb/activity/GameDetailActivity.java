/*
 * Shows one match's details and the actions a user can take on it. onCreate reads the match id and
 * a few extras from the launching intent and the logged-in user id from preferences, then
 * loadDetail queues the match-info request, whose result goes to GameDetailCallback. Every click
 * runs through one onClick switch: it opens another screen with the match id, starts sharing, or
 * builds a dialog and then shows it. The dialog builders share the messageText, confirmText,
 * cancelText and dialog fields, and each call replaces them. The Baidu map view is paused, resumed
 * and destroyed together with the activity.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.analytics.agent.PageTracker;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.VenueAdapter;
import com.obtelix.ledongfb.api.AddVideoCollectService;
import com.obtelix.ledongfb.api.MatchCancelService;
import com.obtelix.ledongfb.api.MatchDetailService;
import com.obtelix.ledongfb.bean.GameDetailResponse;
import com.obtelix.ledongfb.widget.CustomListView;
import com.obtelix.ledongfb.widget.CustomSettingDialog;
import com.obtelix.ledongfb.widget.Loading;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 赛事详情界面
 */

public class GameDetailActivity extends Activity {

    /**
     * Venue entries for the match; created empty in onCreate before loadDetail runs.
     */
    List<GameDetailResponse.RetContentBean.MatchSiteDTOsBean> matchSiteList;/*场地详情*/
    VenueAdapter venueAdapter;
    CustomListView venueListView;

    /*ScrollView*/
    @Bind(R.id.game_detail_sl)
    ScrollView mGameDetailSl;
    @Bind(R.id.game_detail_rl_1)
    RelativeLayout mGameDetailRl1;
    @Bind(R.id.iv_image)
    ImageView mIvImage;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_share)
    ImageView mlIvShare;
    @Bind(R.id.iv_collect)
    ImageView mIvCollect;
    @Bind(R.id.iv_icon)
    ImageView mlIvIcon;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.tv_sponsor)
    TextView mTvSponsor;
    @Bind(R.id.tv_organizer)
    TextView mTvOrganizer;
    @Bind(R.id.tv_contacts)
    TextView mContacts;
    @Bind(R.id.iv_phone)
    ImageView mPhone;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_number)
    TextView mTvNumber;

    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_rule)
    TextView mTvRule;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.tv_stop_time)
    TextView mTvStopTime;
    @Bind(R.id.regulations)
    Button mRegulations;
    @Bind(R.id.course)
    Button mCourse;
    @Bind(R.id.ball)
    Button mBall;
    @Bind(R.id.number)
    Button mNumber;
    @Bind(R.id.game_detail_LL_3)
    LinearLayout mGameDetailLl3;
    @Bind(R.id.game_detail_LL_4)
    LinearLayout mGameDetailLl4;

    @Bind(R.id.game_detail_rl_3)
    RelativeLayout mGameDetailRl3;

    @Bind(R.id.btn_signup)
    Button mBtnSignup;

    /** 队长界面*/
    @Bind(R.id.btn_captain_yes_isPendingAudit)
    Button mBtnCaptainYesIsPendingAudit;
    @Bind(R.id.btn_captain_yes_cancel)
    Button mBtnCaptainYesCancel;
    @Bind(R.id.ll_captain_yes_pendingAudit)
    LinearLayout mLlCaptainYesPendingAudit;

    /** 队员界面*/
    @Bind(R.id.btn_player_yes_isPendingAudit)
    Button mBtnPlayerYesIsPendingAudit;
    @Bind(R.id.btn_fail)
    Button mBtnFail;

    /**旁观者界面*/
    @Bind(R.id.btn_no_pendingAudit)
    Button mBtnNoPendingAudit;
    @Bind(R.id.btn_no_cancel)
    Button mBtnNoCancel;
    @Bind(R.id.btn_no_pass_cancel)
    Button mBtnNoPassCancel;
    @Bind(R.id.ll_no_isPendingAudit)
    LinearLayout mLlNoIsPendingAudit;


    @Bind(R.id.game_detail_tv1)
    TextView mGameDetailTv1;
    @Bind(R.id.game_detail_tv9)
    TextView mGameDetailTv9;
    @Bind(R.id.game_detail_tv2)
    TextView mGameDetailTv2;
    @Bind(R.id.game_detail_tv3)
    TextView mGameDetailTv3;
    @Bind(R.id.game_detail_tv4)
    TextView mGameDetailTv4;
    @Bind(R.id.game_detail_tv5)
    TextView mGameDetailTv5;
    @Bind(R.id.game_detail_tv6)
    TextView mGameDetailTv6;
    @Bind(R.id.game_detail_tv7)
    TextView mGameDetailTv7;
    @Bind(R.id.game_detail_tv8)
    TextView mGameDetailTv8;

    @Bind(R.id.game_detail_venue_listview)
    CustomListView mGameDetailVenueListview;

    @Bind(R.id.bmapView)
    MapView mBmapView;

    @Bind(R.id.loading)
    Loading mLoading;

    @Bind(R.id.tv_bg)
    TextView mTvBg;

    /**
     * Starts empty; shareRace uses it both as the share title and as the prefix of the share text.
     */
    String shareTitle = "";
    String extraText = "";
    String extraNote = "";

    /**
     * Created in onCreate; shareRace reads from it, so sharing only works once onCreate has run.
     */
    SharedPreferenceUtil prefs;
    boolean isCaptain = false;
    boolean isPlayer = false;
    boolean isPending = false;

    /**
     * Read from the "config" store under "userId"; it is sent with the detail and cancel requests
     * and appended to the share link.
     */
    String userId = "";
    /**
     * Taken from the "matchMainId" intent extra; every request and most navigation intents built
     * here carry it.
     */
    String matchMainId ="";
    String extraValue = "";

    int countA = 0;
    int countB = 0;
    private String hour = "";

    /**
     * Both hold 0 before onCreate, and that 0 is the fallback getIntExtra returns when the intent
     * lacks "num" or "mount".
     */
    int playerNum = 0;
    int mount = 0;

    /** 赛事详情*/
    GameDetailResponse.RetContentBean match;
    Double amount;
    Double fee;

    /**
     * Holds the most recently built dialog; each builder overwrites it, and each click case shows
     * it right after building.
     */
    CustomSettingDialog dialog;
    private TextView messageText;
    private TextView confirmText;
    private TextView cancelText;

    /**百度地图*/
    MapView mapView = null;
    BaiduMap baiduMap = null;

    Handler handler = new GameDetailMapHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu SDK must be initialised before setContentView inflates a layout that contains
        // a MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_game_detail);
        // This reference is the one the lifecycle methods forward to; it is looked up directly,
        // before ButterKnife binds the annotated fields.
        mapView = (MapView)findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // 设置为普通地图
        baiduMap.setMapType( BaiduMap.MAP_TYPE_NORMAL );
        venueListView = (CustomListView) findViewById(R.id.game_detail_venue_listview);
        // Binding must follow setContentView, because ButterKnife looks up the @Bind ids in the
        // inflated layout; the annotated fields stay null until this line.
        ButterKnife.bind(this);
        //初始化显示scrollView在顶部
        mGameDetailSl.scrollTo(0,0);

        prefs=new SharedPreferenceUtil(this);
        userId = prefs.getString("config", "userId"); //获取登录用户id

        /**获取传入的 matchMainId */
        matchMainId = getIntent().getStringExtra("matchMainId");
        hour = getIntent().getStringExtra("hour");
        // The current field value (0) is passed as the default, so a missing "num" extra leaves
        // playerNum at 0.
        playerNum = getIntent().getIntExtra("num", playerNum);
        mount = getIntent().getIntExtra("mount", mount);

        matchSiteList = new ArrayList<>();

        // Runs last, so the request carries the match id and the user id read above.
        loadDetail();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view along with the activity.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // activity 恢复时同时恢复地图控件
        mapView.onResume();
        PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // activity 暂停时同时暂停地图控件
        mapView.onPause();
        PageTracker.onPause(this);
    }

    /*
    *
    * 加载赛事详情
    * */
    final void loadDetail() {
        // A new Retrofit client is built for each call; the Gson converter maps the JSON body onto
        // GameDetailResponse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MatchDetailService matchDetailService =  retrofit.create(MatchDetailService.class);
        Call<GameDetailResponse> call = matchDetailService.getMatchInfo(matchMainId,userId);
        // The request runs asynchronously; GameDetailCallback receives the response later and
        // keeps a reference to this activity.
        call.enqueue(new GameDetailCallback(this));
    }


    /**
     * 点击响应方法
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.regulations, R.id.course, R.id.ball, R.id.number, R.id.iv_phone,R.id.btn_captain_yes_cancel})
    public void onClick(View view){
        // One Intent is shared by all cases; only the navigation cases fill it in.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                shareRace();
                break;
            //赛事规则
            case R.id.regulations:
                intent.setClass(GameDetailActivity.this, WebActivity.class);
                StringBuilder builder;
                // The rules page name is followed by "?" and the raw match id with no parameter
                // name, so id 42 yields race-rules-app.html?42 after the base path.
                String url;String extra
                        = "race-rules-app.html";
                builder = new StringBuilder("http://h5.example/sportsH5/");
                builder.append(extra);
                builder.append("?" + matchMainId);
                url = builder.toString();

                intent.putExtra("title", "章程");
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            //赛程
            case R.id.course:
                intent.setClass(GameDetailActivity.this, ScheduleActivity.class);
                intent.putExtra("matchMainId", matchMainId);
                startActivity(intent);
                break;
            //球队
            case R.id.ball:
                intent.setClass(GameDetailActivity.this, CompetTeamActivity.class);
                intent.putExtra("matchMainId", matchMainId);
                startActivity(intent);
                break;
            //排行榜
            case R.id.number:
                // The ranking screen opens without the match id, unlike the schedule and team
                // screens.
                intent.setClass(GameDetailActivity.this,RankingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_phone:
                // The builder assigns dialog, so it must run before show().
                showContactDialog();
                dialog.show();
                break;
            case R.id.btn_captain_yes_cancel:
                showQuitDialog();
                dialog.show();
                break;
            default:
                break;
        }
    }

    /*
    *  联系方式对话框
    * */
    private void showContactDialog() {
        // Inflated with a null parent; the view becomes the content of the CustomSettingDialog
        // built below.
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_base, null);
        messageText = (TextView)view.findViewById(R.id.tv_message);
        confirmText = (TextView)view.findViewById(R.id.tv_confirm);
        cancelText = (TextView)view.findViewById(R.id.tv_cancel);

        messageText.setText(match.getContactWay());
        confirmText.setText("呼叫");
        // The confirm button is relabelled as the call action and handled by
        // ContactWayClickListener.
        confirmText.setOnClickListener(new ContactWayClickListener(this));
        cancelText.setOnClickListener(new CloseDialogClickListener(this));
        // Uses the setting_dialog style, while the create-team and quit dialogs use
        // CustomSettingDialog.
        dialog = new CustomSettingDialog(this, R.style.setting_dialog, view);
    }

    /**
     * Only builds the create-team prompt and assigns dialog; the caller has to call dialog.show().
     */
    final void showCreateTeamDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_base, null);

        messageText = (TextView)view.findViewById(R.id.tv_message);
        confirmText = (TextView)view.findViewById(R.id.tv_confirm);
        cancelText = (TextView)view.findViewById(R.id.tv_cancel);

        messageText.setText("您现在还没有创建球队 是否创建球队");
        confirmText.setText("确定");
        confirmText.setOnClickListener(new CreateTeamClickListener(this));
        cancelText.setOnClickListener(new CancelDialogClickListener(this));

        dialog = new CustomSettingDialog(this, R.style.CustomSettingDialog, view);
    }

    /**
     * Sends the cancel-signup request with userId first, then matchMainId; CancelSignupCallback
     * handles the reply.
     */
    final void loadPlayerStatus() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MatchCancelService matchCancelService =  retrofit.create(MatchCancelService.class);
        matchCancelService.cancelMatch(userId, matchMainId).enqueue(new CancelSignupCallback(this));
    }

    private void showQuitDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_base, null);
        messageText = (TextView)view.findViewById(R.id.tv_message);
        confirmText = (TextView)view.findViewById(R.id.tv_confirm);
        cancelText = (TextView)view.findViewById(R.id.tv_cancel);

        messageText.setText("确定退出赛事？");
        confirmText.setText("确定");
        // Confirming the quit prompt is handled by CancelSignupClickListener, and cancelling it by
        // ConfirmDialogClickListener.
        confirmText.setOnClickListener(new CancelSignupClickListener(this));
        cancelText.setOnClickListener(new ConfirmDialogClickListener(this));
        dialog = new CustomSettingDialog(this, R.style.CustomSettingDialog, view);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    final void loadCollectStatus() {
        // The loading overlay is made visible and given a touch listener for the duration of the
        // collect request.
        mLoading.setVisibility(View.VISIBLE);
        mLoading.setOnTouchListener(new GameDetailTouchConsumer(this));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        AddVideoCollectService addVideoCollectService =  retrofit.create(AddVideoCollectService.class);
        // The session token is read from a new preference helper on the application context and
        // sent with the match id and the literal "1".
        addVideoCollectService.addVideoCollect(
                new SharedPreferenceUtil(getApplicationContext()).getString("config", "sessionToken"),
                matchMainId,
                "1").enqueue(new GameDetailCollectCallback(this));
    }

    /**分享赛事至其他*/
    private void shareRace(){
        // ShareSDK is initialised before the share panel is configured.
        ShareSDK.initSDK(this);
        //显示shareSdk的分享面板
        OnekeyShare oks = new OnekeyShare();
        //关闭SSO授权
        oks.disableSSOWhenAuthorize();

        //设置分享内容
        String userId = prefs.getString("config", "userId");
        String extra;
        String url;

        //分享赛事
        extra = "race-share.html";
        StringBuilder builder;
        // The link is the share page, then "?" and the user id, "&" and the match id, and
        // "&android", so user 7 and match 42 give race-share.html?7&42&android.
        builder = new StringBuilder("http://h5.example/sportsH5/");
        builder.append(extra);
        builder.append("?" + userId);
        builder.append("&" + matchMainId);
        builder.append("&" + "android");
        url = builder.toString();
        Log.i("asdfdsfsadas", url);

        oks.setTitle(shareTitle);
        oks.setTitleUrl(url);

        // The share text is the title immediately followed by the link, with no separator.
        oks.setText(shareTitle + url);
        oks.setUrl(url);


        oks.setComment("");
        oks.setSite("运动汇");
        oks.setSiteUrl(url);

        oks.setShareType();

        // Silent mode is set before the panel is shown.
        oks.setSilent(true);

        //启动分享GUI
        oks.show(this);
    }
}
