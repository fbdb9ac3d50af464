/*
 * Video search screen. Tapping search resets paging and sends a Retrofit query for the typed
 * keyword. Pull-to-refresh repeats page 1 for the current keyword, and pulling past the end
 * fetches the next page. page, pageSize, keyword and loadMode form the paging state that
 * searchVideos reads, and VideoListCallback3 receives each reply. Every request first checks
 * network availability and shows a toast instead when offline.
 */
package com.obtelix.ledongfb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.VideoSearchAdapter;
import com.obtelix.ledongfb.api.VideoListService;
import com.obtelix.ledongfb.bean.VideoListResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;
import com.analytics.agent.PageTracker;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoSearchActivity extends AppCompatActivity implements cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * The page number starts at 1. It is reset to 1 on a new search or refresh and incremented on
     * each load-more.
     */
    int page = 1;
    /**
     * Always 20 here; it is reassigned before each request.
     */
    private int pageSize = 20;
    /**
     * Stays empty until a search is submitted, so a refresh before that queries with an empty
     * keyword.
     */
    private String keyword = "";
    // 0 = refresh, 1 = load more
    int loadMode = 0;
    VideoSearchAdapter adapter;
    /**
     * Cleared together with the adapter on every new search or refresh.
     */
    ArrayList<VideoListResponse.RetContentBean> videoList = new ArrayList<>();
    SharedPreferenceUtil sharedPrefUtil;

    @Bind(R.id.tv_search)
    TextView mTvSearch;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.bga_refresh)
    BGARefreshLayout bgaRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_search);
        ButterKnife.bind(this);
        // The adapter is attached once here; later searches clear it rather than replacing it.
        adapter = new VideoSearchAdapter(this);
        mLv.setAdapter(adapter);
        mLv.setOnItemClickListener(new VideoItemClickListener3(this));
        initRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                // An empty box only shows a prompt toast, leaving page, keyword and the list
                // untouched.
                if (mEtSearch.getText().toString() != null && !"".equals(mEtSearch.getText().toString())) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        // A new search restarts from page 1 in refresh mode and empties the old
                        // results before the request goes out.
                        page = 1;
                        pageSize = 20;
                        keyword = mEtSearch.getText().toString();
                        loadMode = 0;
                        adapter.clearVideos();
                        videoList.clear();
                        searchVideos();
                    } else {
                        Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请输入视频名称", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void searchVideos() {
        // A new Retrofit instance and service are built on every call; the Gson converter parses
        // the JSON reply into VideoListResponse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        VideoListService videoList = retrofit.create(VideoListService.class);
        sharedPrefUtil = new SharedPreferenceUtil(VideoSearchActivity.this);
        // The session token is read from the "config" preferences on each call, so a changed token
        // is used on the next request.
        String sessionToken = sharedPrefUtil.getString("config", "sessionToken");
        // The first three arguments are fixed constants; only page, the token, pageSize and
        // keyword vary between calls.
        Call<VideoListResponse> call = videoList.queryVideoList("0", "", "0", page, sessionToken, pageSize, keyword);
        // enqueue runs the request in the background, and Retrofit on Android delivers the result
        // to VideoListCallback3 on the main thread.
        call.enqueue(new VideoListCallback3(VideoSearchActivity.this));
    }

    private void initRefresh() {
        bgaRefresh.setDelegate(this);
        // The true argument enables the load-more footer, which setIsShowLoadingMoreView also
        // switches on.
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        bgaRefresh.setRefreshViewHolder(refreshViewHolder);
        bgaRefresh.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline, the spinner is stopped here because no callback will arrive to end it.
        if (NetworkUtil.isNetworkAvailable(this)) {
            page = 1;
            pageSize = 20;
            loadMode = 0;
            adapter.clearVideos();
            videoList.clear();
            searchVideos();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            bgaRefresh.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells BGARefreshLayout that a load is underway; returning false cancels
        // the load-more. For example, on page 3 with the network up, page becomes 4 and loadMode
        // becomes 1 before the query is sent.
        boolean isHasMoreData=false;
        if (NetworkUtil.isNetworkAvailable(this)) {
            page += 1;
            pageSize = 20;
            loadMode = 1;
            searchVideos();
            isHasMoreData=true;
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            isHasMoreData=false;
        }
        return isHasMoreData;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
