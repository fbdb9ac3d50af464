/*
 * Shows the signed-in user's collected matches (mode "1") or collected videos (mode "2") in one
 * ListView. It swaps which adapter's contents are shown by tab and sends the selected items' ids
 * to CollectService. Lists load ten rows per page through Retrofit: pull-down clears and restarts
 * at page one, and pull-up asks for the next page. Callback objects that are handed this activity
 * finish each request. Clicks and adapter messages go to separate listener and handler classes
 * that also receive the activity, so the package-visible fields here are shared with them.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.CollectionVideoAdapter;
import com.obtelix.ledongfb.adapter.EventsAdapter;
import com.obtelix.ledongfb.api.AddVideoAttenService;
import com.obtelix.ledongfb.api.CollectService;
import com.obtelix.ledongfb.api.GameCollectListService;
import com.obtelix.ledongfb.api.UnfollowService;
import com.obtelix.ledongfb.api.VideoCollectListService;
import com.obtelix.ledongfb.bean.CollectGameResponse;
import com.obtelix.ledongfb.bean.CollectVideoResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.Loading;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 我的收藏：赛事（mode "1"）和视频（mode "2"），可选中删除
 */
public class CollectionActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_edit)
    ImageView ivEdit;
    @Bind(R.id.rl_events)
    RelativeLayout rlEvents;
    @Bind(R.id.tv_events)
    TextView tvEvents;
    @Bind(R.id.tv_event_line)
    View tvEventLine;
    @Bind(R.id.rl_videos)
    RelativeLayout rlVideos;
    @Bind(R.id.tv_videos)
    TextView tvVideos;
    @Bind(R.id.tv_video_line)
    View tvVideoLine;
    @Bind(R.id.ll_del)
    LinearLayout llDel;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_delete_num)
    TextView tvDeleteNum;
    @Bind(R.id.tv_line2)
    View tvLine2;
    @Bind(R.id.bga_refresh)
    BGARefreshLayout bgaRefresh;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.loading)
    Loading mLoading;

    /**
     * Passed to both adapters, so row actions from either list reach the activity through this one
     * handler.
     */
    Handler handler = new CollectionMessageHandler(this);
    EventsAdapter gameAdapter;
    CollectionVideoAdapter videoAdapter;
    /**
     * loadCollections clears both lists together whenever the adapter being shown is empty.
     */
    List<CollectGameResponse.RetContentBean> gameList = new ArrayList<>();
    List<CollectVideoResponse.RetContentBean> videoList = new ArrayList<>();

    /**
     * "1" means matches and "2" videos; onClick sets it, and every request, adapter choice and tab
     * colour reads it.
     */
    String mode = "1";
    /**
     * Copied from mode when a delete is sent; switching tabs afterwards does not touch it.
     */
    String deleteType = "1";
    int selectedCount = 0;
    /**
     * The page number sent with each list request. It is reset to 1 when the shown adapter is
     * empty and raised by one on each pull-up, so two pull-ups after a fresh load ask for page 3.
     */
    int pageNo = 1;
    private int rows = 10;
    /**
     * 0 for a fresh load and 1 for a next-page load; this class sets it but never reads it.
     */
    int loadMode = 0;

    /**
     * Details of the video that openVideo shares and whose uploader addAttention and
     * cancelAttention follow or unfollow; this class only reads them, and they start empty.
     */
    String videoId = "";
    String videoUrl = "";
    String videoTitle = "";
    String videoIntroduce = "";
    String videoCountComment = "";
    String videoUserId = "";
    String uploadUserType = "";
    String attentionStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);

        ivBack.setOnClickListener(new CollectionBackClickListener(this));
        ivEdit.setOnClickListener(new CollectionModeClickListener(this));
        ivDelete.setOnClickListener(new CollectionActionClickListener(this));
        tvDelete.setOnClickListener(new CollectionSecondActionClickListener(this));
        tvDeleteNum.setOnClickListener(new CollectionDeleteClickListener(this));

        // Both adapters are built once and share the handler; the list starts on the match
        // adapter, matching mode "1".
        gameAdapter = new EventsAdapter(this, handler);
        videoAdapter = new CollectionVideoAdapter(this, handler);
        lv.setAdapter(gameAdapter);
        lv.setOnItemClickListener(new CollectionItemClickListener(this));
        // The delete bar and its divider stay hidden until edit mode is entered.
        llDel.setVisibility(View.GONE);
        tvLine2.setVisibility(View.GONE);

        bgaRefresh.setDelegate(this);
        // The true argument turns on the holder's load-more view, which
        // onBGARefreshLayoutBeginLoadingMore drives.
        bgaRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        bgaRefresh.setIsShowLoadingMoreView(true);
        showTab();
        loadCollections();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // ShareSDK is initialised on every start, so it is ready before openVideo builds a share
        // sheet.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Switching tabs closes the delete bar and shows the reset count as "(0)", then reload fetches
     * the chosen list from page one; any other view returns before touching state.
     */
    @OnClick({R.id.rl_events, R.id.rl_videos})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_events:
                mode = "1";
                break;
            case R.id.rl_videos:
                mode = "2";
                break;
            default:
                return;
        }
        showTab();
        llDel.setVisibility(View.GONE);
        tvLine2.setVisibility(View.GONE);
        selectedCount = 0;
        tvDeleteNum.setText("(" + selectedCount + ")");
        reload();
    }

    private void showTab() {
        boolean games = mode.equals("1");
        // The active tab is green with a visible underline; the other is gray, and its underline
        // is INVISIBLE rather than GONE so the tab keeps its size.
        tvEvents.setTextColor(getResources().getColor(games ? R.color.text_green : R.color.text_gray));
        tvVideos.setTextColor(getResources().getColor(games ? R.color.text_gray : R.color.text_green));
        tvEventLine.setVisibility(games ? View.VISIBLE : View.INVISIBLE);
        tvVideoLine.setVisibility(games ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Builds a new client on every call, with Gson turning the JSON answers into the bean classes.
     */
    private Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private String preference(String key) {
        return new SharedPreferenceUtil(this).getString("config", key);
    }

    /**
     * 按当前模式加载收藏的赛事或视频
     */
    final void loadCollections() {
        // a cleared list loads again from its first page
        if ((mode.equals("1") ? gameAdapter : videoAdapter).getCount() == 0) {
            pageNo = 1;
            gameList.clear();
            videoList.clear();
        }
        mLoading.setVisibility(View.VISIBLE);
        // The mode picks the service and is also sent as its type argument, along with the page
        // and the page size. For example, after reload empties both adapters the count is 0, so
        // page 1 is asked for; after a pull-up with ten rows shown, pageNo stays at 2.
        if (mode.equals("1")) {
            retrofit().create(GameCollectListService.class)
                    .getCollectedGames(preference("userId"), "1", pageNo, rows)
                    .enqueue(new CollectGameCallback(this));
        } else {
            retrofit().create(VideoCollectListService.class)
                    .getCollectedVideos(preference("userId"), "2", pageNo, rows)
                    .enqueue(new CollectionVideoCallback(this));
        }
    }

    /**
     * Both adapters are emptied first, so loadCollections sees an empty list and restarts at page
     * one.
     */
    private void reload() {
        loadMode = 0;
        gameAdapter.clearMatches();
        videoAdapter.clear();
        loadCollections();
    }

    final void onListLoaded() {
        scrollToTop();
    }

    final void scrollToTop() {
        lv.setSelection(0);
    }

    /**
     * The match adapter redraws at once; the video adapter only gets the flag.
     */
    final void showGameMode() {
        gameAdapter.setEditMode(true);
        gameAdapter.notifyDataSetChanged();
    }

    final void showVideoMode() {
        videoAdapter.setEditMode(true);
    }

    /**
     * 取消选中的收藏，成功后刷新列表
     */
    final void reloadData() {
        deleteType = mode;
        // Positions come from whichever adapter the current mode shows.
        ArrayList<Integer> selected = mode.equals("1") ? gameAdapter.getSelectedPositions() : videoAdapter.getSelectedPositions();
        StringBuilder ids = new StringBuilder();
        // Ids are joined in selection order with commas: positions 0 and 2 holding ids 11 and 35
        // give "11,35", and an empty selection sends "".
        for (Integer position : selected) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(mode.equals("1")
                    ? ((CollectGameResponse.RetContentBean) gameAdapter.getItem(position)).getMatchDTO().getMatchMainId()
                    : ((CollectVideoResponse.RetContentBean) videoAdapter.getItem(position)).getVideoDTOModel().getVideoId());
        }
        retrofit().create(CollectService.class)
                .collectItems(ids.toString(), preference("userId"), preference("sessionToken"))
                .enqueue(new DeleteCallback(this));
    }

    /**
     * 分享视频
     */
    final void openVideo() {
        // The shared text is the introduction followed directly by the URL, with no separator
        // between them.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(videoTitle);
        oks.setTitleUrl(videoUrl);
        oks.setText(videoIntroduce + videoUrl);
        oks.setUrl(videoUrl);
        oks.setSite("示例运动");
        oks.setSiteUrl(videoUrl);
        oks.show(this);
    }

    final void addAttention() {
        // Follows the uploader of the current video, sending the uploader type along with the
        // session token.
        retrofit().create(AddVideoAttenService.class).addAtten(videoUserId, preference("sessionToken"), uploadUserType)
                .enqueue(new FollowVideoCallback(this));
    }

    final void cancelAttention() {
        retrofit().create(UnfollowService.class).cancelAttention(videoUserId, preference("sessionToken"))
                .enqueue(new FollowStatusCallback(this));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network, endRefreshing stops the pull-down indicator, since no request will
        // end it.
        if (NetworkUtil.isNetworkAvailable(this)) {
            reload();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            bgaRefresh.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // pageNo is raised before the request. Returning true tells the layout that loading
            // has begun, and false keeps it from waiting on a load that never starts.
            pageNo++;
            loadMode = 1;
            loadCollections();
            return true;
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
