/*
 * Shows the current user's fans as a paged list with pull-to-refresh and load-more, and opens a
 * fan's personal page on tap. Each load sends the stored session token with page and pageSize to
 * the fans service and hands the response to FansResponseCallback along with this activity.
 * onResume and pull-to-refresh both reset to page 1 and clear the adapter before loading.
 * Load-more only advances page, so later pages add to the adapter.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.FansAdapter;
import com.obtelix.ledongfb.api.FansListService2;
import com.obtelix.ledongfb.bean.FansResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.Loading;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FansActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    ArrayList<FansResponse.RetContentBean> fansList = new ArrayList<>();
    FansAdapter fansAdapter;
    BGARefreshLayout refreshLayout;
    /**
     * 0 marks a reset to page 1 and 1 marks a load-more; it is set just before each loadFans call.
     */
    int loadMode = 0;
    /**
     * Counts from 1. After a reset and two load-mores it is 3, requesting the third block of 20.
     */
    int page = 1;
    Loading loadingView;
    @Bind(R.id.rl_noData)
    RelativeLayout mRlNoData;
    private ListView listView;
    private BaseTitleBar titleBar;
    private int pageSize = 20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        ButterKnife.bind(this);
        listView = (ListView) findViewById(R.id.list_fans);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_fans_fans);
        titleBar = (BaseTitleBar) findViewById(R.id.titlebar_fans);
        loadingView = (Loading) findViewById(R.id.loading);
        titleBar.setCenterText("我的粉丝");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new FansBackClickListener(this));

        fansAdapter = new FansAdapter(this);
        listView.setAdapter(fansAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FansActivity.this, PersonalPageActivity.class);
                // Casts the adapter item to the fan bean and passes its fan user id as "userId".
                intent.putExtra("userId", ((FansResponse.RetContentBean) fansAdapter.getItem(position)).getFansUserId());
                startActivity(intent);
            }
        });
        initRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start after onCreate, so the
        // list is fully reloaded each time.
        if (NetworkUtil.isNetworkAvailable(this)) {
            page = 1;
            pageSize = 20;
            loadMode = 0;
            fansAdapter.clearFans();
            loadFans();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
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
        loadingView.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/app-p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        FansListService2 service = retrofit.create(FansListService2.class);
        // The session token is read from the "config" preferences on every request.
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(getApplicationContext());
        Call<FansResponse> call =
                service.getFansList(prefs.getString("config", "sessionToken"), page, pageSize);
        call.enqueue(new FansResponseCallback(this));
    }

    private void initRefresh()
    {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            page = 1;
            pageSize = 20;
            loadMode = 0;
            fansAdapter.clearFans();
            loadFans();
        } else {
            Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
            // No request is sent, so no callback will follow, and the refresh spinner is stopped
            // here directly.
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            // page only advances when a request will actually be sent, so an offline attempt does
            // not skip a page.
            page++;
            pageSize = 20;
            loadMode = 1;
            loadFans();
            // true tells the refresh layout that a load is under way; false means no load started.
            return true;
        } else {
            Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
