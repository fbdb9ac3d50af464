/*
 * Shows a paged list of another user's fans, chosen by the "userId" intent extra. Each load builds
 * a Retrofit client, reads the session token from shared preferences, requests the current page of
 * fans and hands the reply to an OtherFansResponseCallback holding this activity. Resuming or
 * pulling down resets paging to page 1 and clears the adapter before loading; pulling up moves to
 * the next page and loads again. When the network is unavailable no request is made and a toast is
 * shown instead.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.OtherFansAdapter;
import com.obtelix.ledongfb.api.FansListService;
import com.obtelix.ledongfb.bean.OtherFansResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 别人的粉丝界面
 */
public class OtherFansActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private BaseTitleBar titleBar;
    private ListView listView;
    BGARefreshLayout refreshLayout;

    private List<OtherFansResponse.RetContentBean> fans;
    OtherFansAdapter adapter;
    private String userId;
    /**
     * Set to 0 before a reset load and to 1 before a next-page load, recording which kind of
     * request is in flight.
     */
    int loadingMore = 0; // 加载更多
    /**
     * One-based page number sent with each request; after a reset and two pull-ups it is 3.
     */
    int page = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_fans);

        initView();

    }

    private void initView() {
        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.rl_modulename_refresh);
        titleBar = (BaseTitleBar) findViewById(R.id.titleBar);

        titleBar.setCenterText("他的粉丝");
        titleBar.hideRight();

        titleBar.setLeftOnclick(new OtherFansBackClick(this));
        // Must be read before any load, since every request sends this id.
        userId = getIntent().getStringExtra("userId");

        fans = new ArrayList<OtherFansResponse.RetContentBean>();
        adapter = new OtherFansAdapter(this);
        listView.setAdapter(adapter);

        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means returning to the screen always restarts at page 1; clearing the
        // adapter first keeps rows from being shown twice.
        if (NetworkUtil.isNetworkAvailable(this)) {
            page = 1;
            pageSize = 20;
            loadingMore = 0;
            adapter.clearItems();
            loadFans();
        } else {
            Toast.makeText(this,"网络不可用",Toast.LENGTH_SHORT).show();
        }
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

    private void loadFans() {
        // 组装Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/ledong-p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // 请求api
        FansListService service = retrofit.create(FansListService.class);

        SharedPreferenceUtil prefs = new SharedPreferenceUtil(getApplicationContext());
        // Read on every request, so a changed session token is used from the next load on.
        String token = prefs.getString("config", "sessionToken");

       Call<OtherFansResponse> call = service.getFansList(userId, page, pageSize, token);

        // The request runs asynchronously, so loadFans returns before any result arrives.
        call.enqueue(new OtherFansResponseCallback(this));

    }

    /**
     * 设置下拉刷新,上拉加载
     */
    private void initRefreshLayout() {
        refreshLayout.setDelegate(this);// 设置代理
        refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));// 设置刷新UI
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    // 当下拉刷新的时候开始回调
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            page = 1;
            pageSize = 20;
            loadingMore = 0;
            adapter.clearItems();
            loadFans();
        } else {
            Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
            // No request was started to end the refresh, so the spinner is stopped here.
            this.refreshLayout.endRefreshing();
        }
    }

    // 当上拉加载更多的时候开始回调
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            // The page advances before the request is sent and is not rolled back here if it
            // fails.
            page++;
            pageSize = 20;
            loadingMore = 1;
            loadFans();
            return true;
        } else {
            Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
            // False tells the layout that no load-more was started.
            return false;
        }
    }
}
