/*
 * Lists the user's videos with pull-to-refresh and paged loading, and offers delete and share
 * actions. loadVideos asks for page number page with pageSize items using the stored session token
 * and passes the reply to VideoListCallback. A pull-down clears the adapter, and loadVideos resets
 * to page 1 whenever the adapter is empty; loading more advances page first and sets loadMoreFlag
 * to 1. The adapter and activity share a VideoHandler, and the vid, videoId and video* fields hold
 * the chosen item, so they must be filled before deleteVideo or shareVideo runs.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.MyVideoAdapter;
import com.obtelix.ledongfb.api.MyVideoListService;
import com.obtelix.ledongfb.api.VideoDeleteService;
import com.obtelix.ledongfb.bean.MyVideoResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.CustomSettingDialog;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 我的视频
 */
public class MyVideoActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BaseTitleBar titleBar;
    private ListView listView;
    BGARefreshLayout refreshLayout;
    RelativeLayout mRlNoData;
    MyVideoAdapter adapter;
    ArrayList<MyVideoResponse.RetContentBean> dataList = new ArrayList<>();
    Handler handler = new VideoHandler(this);
    CustomSettingDialog deleteDialog;

    /**
     * page is 1-based and names the next page to request; pageSize stays at 10 in this class.
     */
    int page = 1;
    private int pageSize = 10;
    /**
     * 0 after a refresh and 1 after a load-more request; loadVideos itself does not read it.
     */
    int loadMoreFlag = 0;

    /**
     * vid and videoId are what deleteVideo sends; the four fields after them feed shareVideo. All
     * start empty.
     */
    String vid = "";
    String videoId = "";
    String videoUrl = "";
    String videoTitle = "";
    String videoIntroduce = "";
    String videoCoverUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);

        titleBar = (BaseTitleBar) findViewById(R.id.my_video_title);
        listView = (ListView) findViewById(R.id.my_video_listview);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bga_refresh);
        mRlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        titleBar.setCenterText("我的视频");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new VideoBackClickListener(this));

        adapter = new MyVideoAdapter(this, handler);
        listView.setAdapter(adapter);
        // Item taps go to VideoItemClickListener, which holds this activity.
        listView.setOnItemClickListener(new VideoItemClickListener(this));

        refreshLayout.setDelegate(this);
        // BGA's normal view holder draws the header and footer; the true argument enables loading
        // more from the footer.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        // First load, with page still at 1.
        loadVideos();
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
     * 获取我的视频列表
     */
    final void loadVideos() {
        if (adapter.getCount() == 0) { // a cleared list loads again from its first page
            // Example: after two load-more pulls page is 3; once a refresh has emptied the
            // adapter, this puts it back to 1 and drops the old rows from dataList.
            page = 1;
            dataList.clear();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyVideoListService service = retrofit.create(MyVideoListService.class);
        // This list is requested with the session token from the "config" preferences rather than
        // a user id.
        String sessionToken = new SharedPreferenceUtil(this).getString("config", "sessionToken");
        // page and pageSize are sent as they stand when the call is made; VideoListCallback
        // handles the reply.
        service.getMyVideoList(sessionToken, page, pageSize).enqueue(new VideoListCallback(this));
    }

    /**
     * 删除确认对话框
     */
    final void initDeleteDialog() {
        // Inflates the shared base dialog layout with no parent, then fills in the message and
        // button texts.
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_base, null);
        TextView messageText = (TextView) view.findViewById(R.id.tv_message);
        TextView confirmText = (TextView) view.findViewById(R.id.tv_confirm);
        TextView cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        messageText.setText("确定删除该视频？");
        confirmText.setText("确定");
        confirmText.setOnClickListener(new VideoDeleteConfirmListener(this));
        cancelText.setOnClickListener(new VideoDeleteCancelListener(this));
        // The dialog is only constructed here; nothing in this method shows it.
        deleteDialog = new CustomSettingDialog(this, R.style.CustomSettingDialog, view);
    }

    /**
     * 删除视频
     */
    final void deleteVideo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        VideoDeleteService service = retrofit.create(VideoDeleteService.class);
        // Sends vid and videoId as currently set; VideoDeleteCallback handles the reply.
        service.deleteVideo(vid, videoId).enqueue(new VideoDeleteCallback(this));
    }

    /**
     * 分享视频
     */
    final void shareVideo() {
        // ShareSDK is initialised on every share, before the one-key share panel is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        // Turns off single sign-on when a platform asks for authorisation.
        oks.disableSSOWhenAuthorize();
        oks.setTitle(videoTitle);
        oks.setTitleUrl(videoUrl);
        // The share text is the title followed directly by the URL, with no separator.
        oks.setText(videoTitle + videoUrl);
        oks.setImageUrl(videoCoverUrl);
        oks.setUrl(videoUrl);
        oks.setSite("示例运动");
        oks.setSiteUrl(videoUrl);
        oks.show(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Connectivity is checked first; without a network a toast is shown and endRefreshing
        // closes the header so it does not stay open.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadMoreFlag = 0;
            // Clearing the adapter is what lets loadVideos start again from page 1.
            adapter.clear();
            loadVideos();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            this.refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // page is advanced before loadVideos, so the request asks for the following page.
            page++;
            loadMoreFlag = 1;
            loadVideos();
            // Returning true tells BGARefreshLayout that loading more has started and its footer
            // should show; false keeps it hidden.
            return true;
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
