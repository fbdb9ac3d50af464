/*
 * Plays a live stream or a recorded video in an NEVideoView and lets the viewer like, share or
 * leave it. onCreate reads everything from Intent extras, binds the views, picks live or on-demand
 * settings from the status extra and starts playback, and onStart then fetches the viewer list
 * each time the screen becomes visible. Likes, the viewer list and closing a live stream each
 * build their own Retrofit client and hand the response to a separate callback object that
 * receives this activity. Leaving a live stream by back or the exit button sends the close
 * request, while an on-demand video only finishes.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fanrunqi.waveprogress.WaveProgressView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.netease.neliveplayer.NEMediaPlayer;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.CloseLiveService;
import com.obtelix.ledongfb.api.InsertLiveLikeService;
import com.obtelix.ledongfb.api.LiveLookListService;
import com.obtelix.ledongfb.widget.ImageHorizontalScrollMenu;
import com.obtelix.ledongfb.widget.NEMediaController;
import com.obtelix.ledongfb.widget.NEVideoView;
import com.obtelix.ledongfb.widget.PeriscopeLayout;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NEVideoPlayerActivity extends Activity {
  private NEMediaController mediaController;
  private View rootView;

  private String videoUrl;        //视频地址
  int playedSeconds;
  int totalSeconds;
  int currentSeconds;

  /**
   * Used here only to set the player log level in onCreate; playback itself goes through
   * mVideoView.
   */
  NEMediaPlayer mediaPlayer2 = new NEMediaPlayer();
  private boolean pauseInBackground = false;  //后台后，播放是否暂停, 默认false
  private String mediaType = "";              //视频类型（直播、点播）
  /**
   * Assigned only here, so the branch in onCreate always leaves hardwareDecoder false.
   */
  private String decodeMode = "software";     //默认软解
  private boolean hardwareDecoder = false;
  private String liveUserId = "";
  private String title = "";//标题
  private String coverUrl = "";//封面图片

  /**
   * Status extra: "0" marks a live stream and "1" an on-demand video; it chooses media type and
   * exit behavior and is also sent with the viewer list request and in the share link.
   */
  String liveStatus = "";

  private String iconUrl = "";
  private String beginDate = "";
  private String cid = "";
  private String liveId = "";
  private String userName = "";


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_player);
    // Must run right after setContentView, because it fills the @Bind fields that the rest of
    // onCreate uses.
    ButterKnife.bind(this);
    rootView = findViewById(R.id.rootView);
    mediaController = new NEMediaController(this);

    Intent intent = getIntent();
    // getStringExtra yields null for an absent extra, so each of these assignments can replace the
    // empty-string defaults above with null.
    videoUrl = getIntent().getStringExtra("url");
    liveUserId = getIntent().getStringExtra("liveUserId");
    title = getIntent().getStringExtra("title");
    coverUrl = getIntent().getStringExtra("fmUrl");

    liveStatus = getIntent().getStringExtra("status");
    iconUrl = getIntent().getStringExtra("iconUrl");
    beginDate = getIntent().getStringExtra("beginDate");
    liveId = getIntent().getStringExtra("liveId");
    cid = getIntent().getStringExtra("cid");
    userName = getIntent().getStringExtra("userName");
    // Posts autoHideTask to run after 5000 ms; onDestroy removes it from handler.
    handler.postDelayed(autoHideTask, 5000);

    // Live streams also hide the media controller. A status other than "0" or "1" leaves mediaType
    // empty, which falls to the on-demand buffer strategy below.
    if ("0".equals(liveStatus)) {
      mediaController.setVisibility(View.GONE);

      mediaType = "livestream";
    } else if ("1".equals(liveStatus)) {
      mediaType = "videoondemand";
    }

    Glide.with(this)
            .load(iconUrl)
            .placeholder(R.mipmap.default_user_icon)
            .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this))
            .into(mIvIcon);

    mTvLedongCode.setText("账号：" + liveUserId);

    // beginDate is parsed as yyyy-MM-dd HH:mm:ss and only its yyyy-MM-dd part is shown after
    // "日期："; text in another format throws ParseException, which is logged, and the date label
    // keeps its layout text.
    try {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      Date date = simpleDateFormat.parse(beginDate);
      String formatDate = format.format(date);
      String formatDate2 = simpleDateFormat.format(date);
      mTvDate.setText("日期：" + formatDate);
    } catch (ParseException e) {
      e.printStackTrace();
    }


    // When the activity is opened through ACTION_VIEW, the intent's data URI replaces the url
    // extra as the video source.
    if (!TextUtils.isEmpty(intent.getAction()) && intent.getAction().equals(intent.ACTION_VIEW)) {
      videoUrl = intent.getDataString();
    }

    if(mediaType.equals("livestream")){
      mVideoView.setBufferStrategy(0);//直播低延时
    }else{
      mVideoView.setBufferStrategy(1);//点播抗抖动
    }

    //硬件解码
    if (decodeMode.equals("hardware")) {
      hardwareDecoder = true;
    }else if (decodeMode.equals("software")) {
      hardwareDecoder = false;
    }



    mVideoView.setMediaController(mediaController);
    mVideoView.setMediaType(mediaType);
    mVideoView.setHardwareDecoder(hardwareDecoder);
    mVideoView.setPauseInBackground(pauseInBackground);
    mVideoView.setVideoPath(videoUrl);
    mediaPlayer2.setLogLevel(8);
    mVideoView.requestFocus();


    mVideoView.setVideoScalingMode(3);//缩放
    mVideoView.start();

    mediaController.setOnShownListener(onShownListener);
    mediaController.setOnHiddenListener(onHiddenListener);

  }

  @Override
  protected void onStop() {
    super.onStop();

  }

  @Override
  protected void onPause() {
    // pauseInBackground is false by default and nothing here sets it, so playback keeps running
    // while the activity is paused.
    if(pauseInBackground){
      mVideoView.pause();
    }
    super.onPause();
    com.analytics.agent.PageTracker.onPause(this);

  }

  @Override
  protected void onDestroy() {
    // Releases the player before super.onDestroy and cancels any autoHideTask still pending on
    // handler.
    mVideoView.release_resource();
    handler.removeCallbacks(autoHideTask);

    super.onDestroy();

  }

  @Override
  protected void onStart() {
    super.onStart();

    // Runs on every onStart, so coming back to the screen reloads the viewer list, not just the
    // first launch.
    loadLiveInfo();

  }

  @Override
  protected void onResume() {
    if(pauseInBackground && !mVideoView.isPaused()){
      mVideoView.start();
    }

    super.onResume();

    com.analytics.agent.PageTracker.onResume(this);

  }

  @Override
  protected void onRestart() {
    super.onRestart();

  }


  Handler mainHandler = new Handler();

  @Override
  public void onBackPressed() {
    // super.onBackPressed already finishes the activity; for a live stream ("0") collectLive still
    // sends the close request, otherwise finish is called again.
    super.onBackPressed();
    if ("0".equals(liveStatus)) {
      collectLive();
    } else {
      finish();
    }
  }

  /**
   * Each call posts another ScheduledPlayerTask on mainHandler to run after 1000 ms.
   */
  public void scheduleDelayedTask() {
    Runnable runnable = new ScheduledPlayerTask(this);

    mainHandler.postDelayed(runnable, 1000);
  }


  /**
   * One handler for all three buttons, told apart by view id; clicks arrive through the listeners
   * set in the ViewBinder.
   */
  @OnClick({R.id.iv_player_exit, R.id.iv_player_like, R.id.iv_player_share})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_player_exit:
        if ("0".equals(liveStatus)) {
          collectLive();

        } else {
          finish();
        }
        break;
      case R.id.iv_player_like:
        // Sends message 1 to likeHandler after 100 ms, sends the like request, and floats three
        // hearts at once, one per addHeart call, whatever the request's outcome.
        likeHandler.sendEmptyMessageDelayed(1, 100);
        likeLive();
        mPeriscope.addHeart();
        mPeriscope.addHeart();
        mPeriscope.addHeart();

        break;
      case R.id.iv_player_share:
        shareLive();

        break;
    }
  }

  /**
   * PlayerProgressHandler tied to this activity; it receives the delayed message 1 sent when like
   * is tapped.
   */
  private Handler likeHandler = new PlayerProgressHandler(this);

  private void likeLive() {
    // A new Retrofit client with Gson conversion is built on each like; the request runs
    // asynchronously and LikeResponseCallback receives the result.
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    InsertLiveLikeService service = retrofit.create(InsertLiveLikeService.class);

    service.insertLiveLike(liveUserId).enqueue(new LikeResponseCallback(NEVideoPlayerActivity.this));
  }

  private void collectLive() {
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    CloseLiveService service = retrofit.create(CloseLiveService.class);
    SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(NEVideoPlayerActivity.this);
    // The viewer's own userId comes from the "config" preferences; cid, liveId, title, beginDate
    // and liveUserId come from the Intent, and the fixed "1" is sent with them.
    // StopLiveResponseCallback handles the reply.
    String userId = preferenceUtil.getString("config", "userId");

    service.closeLive(cid, userId, liveId, title, "1", beginDate, liveUserId)
            .enqueue(new StopLiveResponseCallback(this));
  }

  private int pageNum = 1;
  /**
   * With pageNum 1 and pageSize 10000, loadLiveInfo asks for the viewer list as one large page
   * instead of paging through it.
   */
  private int pageSize = 10000;


  final void loadLiveInfo() {
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    LiveLookListService service = retrofit.create(LiveLookListService.class);

    // The reply is handled asynchronously by LookLikeResponseCallback, which holds this activity.
    service.getLiveLookList(liveUserId, liveId, pageNum, pageSize, liveStatus)
            .enqueue(new LookLikeResponseCallback(NEVideoPlayerActivity.this));

  }


  List<String> stringList = new ArrayList<>();
  ArrayList<String> stringArrayList = new ArrayList<>();


  private void shareLive() {
    // ShareSDK is initialised on every share before the OnekeyShare dialog is built.
    ShareSDK.initSDK(this);
    OnekeyShare oks = new OnekeyShare();
    //关闭sso授权
    oks.disableSSOWhenAuthorize();
    Log.i("asdfdsfsadas", this.videoUrl);
    SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(NEVideoPlayerActivity.this);
    String userId = preferenceUtil.getString("config", "userId");
    // Query parameters follow a fixed H5 page in the order type, userId, liveId; e.g. status "0",
    // stored userId "5" and liveId "7" append ?type=0&userId=5&liveId=7.
    StringBuilder builder = new StringBuilder();
    builder.append("http://h5.example/h5/");
    builder.append("live.html");
    builder.append("?type=").append(liveStatus);
    builder.append("&userId=").append(userId);
    builder.append("&liveId=").append(liveId);
    String shareUrl = builder.toString();
    oks.setTitle(title);
    oks.setTitleUrl(shareUrl);
    // The share text is the title followed directly by the link, with no separator.
    oks.setText(title + shareUrl);
    oks.setImageUrl(coverUrl);
    oks.setUrl(shareUrl);
    oks.setComment("");
    oks.setSite("示例直播");
    oks.setSiteUrl(shareUrl);
    oks.setShareType();
    oks.setSilent(true);
    oks.show(this);
  }


  Handler handler = new Handler();
  private Runnable autoHideTask = new PeriodicMenuRefresher(NEVideoPlayerActivity.this);


  //NEMediaController可见监听事件
  NEMediaController.OnShownListener onShownListener = new MediaControllerShownListener(NEVideoPlayerActivity.this);

  //NEMediaController隐藏的监听事件
  NEMediaController.OnHiddenListener onHiddenListener = new MediaControllerHiddenListener(NEVideoPlayerActivity.this);


  public int maxDuration = 120;


  @Bind(R.id.iv_icon)
  ImageView mIvIcon;
  @Bind(R.id.tv_1)
  TextView mTv1;
  @Bind(R.id.tv_number)
  TextView mTvNumber;
  @Bind(R.id.rl_1)
  RelativeLayout mRl1;
  @Bind(R.id.tv_likes)
  TextView mTvLikes;
  @Bind(R.id.rl_2)
  RelativeLayout mRl2;
  @Bind(R.id.tv_ledong_code)
  TextView mTvLedongCode;
  @Bind(R.id.tv_date)
  TextView mTvDate;
  @Bind(R.id.image_hsv)
  ImageHorizontalScrollMenu mImageHsv;
  @Bind(R.id.videoView)
  NEVideoView mVideoView;
  @Bind(R.id.iv_player_exit)
  ImageView mIvPlayerExit;
  @Bind(R.id.iv_player_like)
  ImageView mIvPlayerLike;
  @Bind(R.id.iv_player_share)
  ImageView mIvPlayerShare;
  @Bind(R.id.wave_progressbar)
  WaveProgressView mWaveProgressbar;
  @Bind(R.id.rl_wave_progressbar)
  RelativeLayout mRlWaveProgressbar;
  @Bind(R.id.periscope)
  PeriscopeLayout mPeriscope;
}
