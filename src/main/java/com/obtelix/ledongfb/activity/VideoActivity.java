/*
 * Shows videos one category at a time in a pull-to-refresh list, and lets the user share a picked
 * video or follow its uploader. onCreate only requests the categories. initTypeTabs turns
 * typeNames into a row of radio buttons and checks the first one, which hands control to
 * VideoTypeCheckedListener. loadVideoList sends selectedType and page to the list service, and
 * VideoListCallback2 receives the result. Pull-down sets loadMode 0 and empties the adapter, while
 * pull-up increments page and sets loadMode 1. The video* and uploadUserType fields describe the
 * picked video and are read by the share and follow methods.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.VideoAdapter;
import com.obtelix.ledongfb.api.AddVideoAttenService;
import com.obtelix.ledongfb.api.UnfollowService;
import com.obtelix.ledongfb.api.VideoListService;
import com.obtelix.ledongfb.api.VideoTypeService;
import com.obtelix.ledongfb.bean.VideoListResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.Loading;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 视频：按分类显示视频列表，关注上传者，分享视频
 */
public class VideoActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BaseTitleBar titleBar;
    private ListView listView;
    BGARefreshLayout refreshLayout;
    LinearLayout mLl2;
    RadioGroup typeBar;
    View emptyView;
    Loading mLoading;

    VideoAdapter videoAdapter;
    /**
     * Rows received so far. loadVideoList clears it whenever a request starts from the first page.
     */
    ArrayList<VideoListResponse.RetContentBean> videoList = new ArrayList<>();
    List<String> typeList = new ArrayList<>();
    ArrayList<String> typeNames = new ArrayList<>();
    /**
     * Given to VideoAdapter so that actions inside a row reach this activity.
     */
    Handler handler = new VideoActivityHandler(this);

    /**
     * Category sent with every list request; it is "0" until a tab sets another value.
     */
    String selectedType = "0";
    /**
     * One-based page number, with pageSize rows asked for per request.
     */
    int page = 1;
    private int pageSize = 10;
    /**
     * 0 when the pending request restarts the list, 1 when it asks for a further page.
     */
    int loadMode = 0;

    /**
     * Values of the picked video. onVideoInfoReceived, followUploader and unfollowUploader send
     * whatever these hold, so they must be filled before those calls.
     */
    String videoId = "";
    String videoUrl = "";
    String videoTitle = "";
    String videoPicture = "";
    String videoUserId = "";
    String uploadUserType = "";
    String attentionStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        titleBar = (BaseTitleBar) findViewById(R.id.video_title);
        listView = (ListView) findViewById(R.id.video_listview);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bga_refresh);
        mLl2 = (LinearLayout) findViewById(R.id.ll2);
        typeBar = (RadioGroup) findViewById(R.id.rg_type);
        emptyView = findViewById(R.id.rl_no_data);
        mLoading = (Loading) findViewById(R.id.loading);
        titleBar.setCenterText("视频");
        titleBar.setLeftOnclick(new VideoBackClickListener2(this));
        titleBar.setRightOnclick(new VideoSearchClickListener(this));

        videoAdapter = new VideoAdapter(this, handler);
        listView.setAdapter(videoAdapter);
        listView.setOnItemClickListener(new VideoItemClickListener2(this));

        refreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer, which drives
        // onBGARefreshLayoutBeginLoadingMore.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        // The video list is not requested here; it waits for the categories and a checked tab.
        loadVideoTypes();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so ShareSDK is ready before onVideoInfoReceived opens the share
        // panel.
        ShareSDK.initSDK(this);
    }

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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * A new Retrofit is built for each request. Gson maps the JSON replies onto the response
     * beans.
     */
    private Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * 获取视频分类
     */
    private void loadVideoTypes() {
        // The loading view stays visible until VideoTypeCallback handles the reply.
        mLoading.setVisibility(View.VISIBLE);
        retrofit().create(VideoTypeService.class).getVideoTypes().enqueue(new VideoTypeCallback(this));
    }

    /**
     * 按分类获取视频列表
     */
    final void loadVideoList() {
        if (videoAdapter.getCount() == 0) { // a cleared list loads again from its first page
            page = 1;
            videoList.clear();
        }
        mLoading.setVisibility(View.VISIBLE);
        // The token is read on each request, so a new login takes effect without restarting the
        // screen.
        String sessionToken = new SharedPreferenceUtil(this).getString("config", "sessionToken");
        retrofit().create(VideoListService.class)
                .queryVideoList("0", selectedType, "0", page, sessionToken, pageSize, "")
                .enqueue(new VideoListCallback2(this));
    }

    /**
     * 分类标签：每个分类一个按钮，选中第一个即加载其视频
     */
    final void initTypeTabs() {
        // Removing the old buttons first means a second call replaces the tabs instead of
        // duplicating them.
        typeBar.removeAllViews();
        for (int i = 0; i < typeNames.size(); i++) {
            RadioButton rb = new RadioButton(this);
            // A null button drawable hides the radio circle, leaving only the text.
            rb.setButtonDrawable(null);
            rb.setText(typeNames.get(i));
            rb.setTextSize(14);
            // These padding values are in pixels, not dp.
            rb.setPadding(20, 10, 20, 10);
            typeBar.addView(rb);
        }
        // The listener is attached after the buttons exist and before the first one is checked, so
        // that check reaches it and starts the first list load.
        typeBar.setOnCheckedChangeListener(new VideoTypeCheckedListener(this));
        // With no categories, no tab is checked and no video list is requested.
        if (typeBar.getChildCount() > 0) {
            ((RadioButton) typeBar.getChildAt(0)).setChecked(true);
        }
    }

    final void resetTypeTabs() {
        // Puts every tab back to the 14sp size that initTypeTabs gives it.
        for (int i = 0; i < typeBar.getChildCount(); i++) {
            ((RadioButton) typeBar.getChildAt(i)).setTextSize(14);
        }
    }

    /**
     * 分享列表中点选的视频
     */
    final void onVideoInfoReceived() {
        OnekeyShare oks = new OnekeyShare();
        // Disables single sign-on when the share target asks for authorisation.
        oks.disableSSOWhenAuthorize();
        oks.setTitle(videoTitle);
        oks.setTitleUrl(videoUrl);
        // Title and URL are joined with no separator. For example, title "Goal" and URL u give
        // "Goal" immediately followed by u.
        oks.setText(videoTitle + videoUrl);
        oks.setImageUrl(videoPicture);
        oks.setUrl(videoUrl);
        oks.setSite("示例运动");
        oks.setSiteUrl(videoUrl);
        oks.show(this);
    }

    /**
     * 关注视频上传者
     */
    final void followUploader() {
        String sessionToken = new SharedPreferenceUtil(this).getString("config", "sessionToken");
        // Follow also sends uploadUserType; unfollow sends only the uploader id and the token.
        retrofit().create(AddVideoAttenService.class).addAtten(videoUserId, sessionToken, uploadUserType)
                .enqueue(new VideoFollowCallback(this));
    }

    /**
     * 取消关注视频上传者
     */
    final void unfollowUploader() {
        String sessionToken = new SharedPreferenceUtil(this).getString("config", "sessionToken");
        retrofit().create(UnfollowService.class).cancelAttention(videoUserId, sessionToken)
                .enqueue(new VideoFollowStatusCallback(this));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadMode = 0;
            // Emptying the adapter lets loadVideoList see a count of 0, so it resets page to 1 and
            // clears videoList.
            videoAdapter.clearVideos();
            loadVideoList();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            // No request is sent, so the refresh header has to be closed here.
            this.refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Incremented before the request; for example, page 2 asks for rows 11 to 20. If the
            // adapter is empty, loadVideoList resets it to 1.
            page++;
            loadMode = 1;
            loadVideoList();
            // Returning true keeps the load-more footer showing until endLoadingMore is called on
            // the layout.
            return true;
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            // Returning false leaves no load in progress, and page is left unchanged.
            return false;
        }
    }
}
