/*
 * Shows, in a pull-to-refresh list, the accounts followed by the user whose id arrives as the
 * userId extra. Each load sends one page request with the stored session token and leaves the
 * reply to OtherConcernResponseCallback, which receives this activity. onResume and a pull-down
 * both reset to page 1 of 20, clear the adapter and reload, while a pull-up asks for the next
 * page; without a network each path shows a toast instead. pageNo and pageSize are read when the
 * request is built, so they must be set before loadConcernList is called.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.OtherConcernAdapter;
import com.obtelix.ledongfb.api.AttenListService;
import com.obtelix.ledongfb.bean.OtherConcernResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


/**
 * 他的关注页
 */
public class OtherConcernActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private BaseTitleBar titleBar;


    private ListView listView;
    BGARefreshLayout refreshLayout;
    private List<OtherConcernResponse.RetContentBean> concernList;
    private String userId;
    OtherConcernAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_concern);
        listView = (ListView) findViewById(R.id.listView);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
        titleBar = (BaseTitleBar) findViewById(R.id.other_concern_title);
        titleBar.setCenterText("他的关注");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new OtherConcernBackClick(this));
        userId = getIntent().getStringExtra("userId");
        concernList = new ArrayList<>();
        adapter = new OtherConcernAdapter(this);
        listView.setAdapter(adapter);
        initRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen starts again at page 1 instead
        // of keeping the pages already loaded.
        if (NetworkUtil.isNetworkAvailable(this)) {
            pageNo = 1;
            pageSize = 20;
            loadMode = 0;
            adapter.clearItems();
            loadConcernList();
        } else {
            Toast.makeText(OtherConcernActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
        }

        com.analytics.agent.PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.PageTracker.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void loadConcernList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        AttenListService service = retrofit.create(AttenListService.class);
        SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(getApplicationContext());
        // The session token comes from the "config" preferences and goes with every request, next
        // to the profile's userId and the current page.
        String sessionToken = preferenceUtil.getString("config", "sessionToken");
        service.getAttenList(userId, pageNo, pageSize, sessionToken).enqueue(new OtherConcernResponseCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Holds 0 for a fresh load from page 1 and 1 for a next-page load; the refresh callbacks set
     * it just before loading.
     */
    int loadMode = 0;

    private void initRefresh() {
        // Registers this activity as the delegate, so pull-down and pull-up gestures reach the two
        // callbacks below.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(OtherConcernActivity.this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this.getApplicationContext())) {
            pageNo = 1;
            pageSize = 20;
            loadMode = 0;
            adapter.clearItems();
            loadConcernList();
        } else {
            Toast.makeText(this.getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
            // Stops the refresh indicator here, since no request is sent in this case.
            this.refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this.getApplicationContext())) {
            // pageNo advances before the request, e.g. from 1 to 2 on the first pull-up. Returning
            // true tells the layout that a load has started; the offline branch returns false
            // because none was sent.
            pageNo += 1;
            pageSize = 20;
            loadMode = 1;
            loadConcernList();
            return true;
        } else {
            Toast.makeText(this.getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
