/*
 * Shows the signed-in user's followed list in a pull-to-refresh ListView and loads it page by page
 * through a Retrofit call. onResume and pull-down refresh both reset paging to page 1, clear the
 * adapter and reload. Pull-up loading advances pageNo and asks for the next page. Each request
 * reads the session token from shared preferences and passes the response to a ConcernCallback
 * built with this activity. Tapping a row opens PersonalPageActivity with that row's userId.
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

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.ConcernAdapter;
import com.obtelix.ledongfb.api.FollowListService;
import com.obtelix.ledongfb.bean.ConcernResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.Loading;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;
import com.analytics.agent.PageTracker;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConcernActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private ListView listView;
    private BaseTitleBar titleBar;
    ConcernAdapter adapter;
    Loading loadingView;

    ArrayList<ConcernResponse.RetContentBean> concerns = new ArrayList<>();

    /**
     * Set to 0 when a request starts again from page 1 and to 1 when it fetches a further page,
     * before each loadConcerns call.
     */
    int loadMoreFlag = 0;
    /**
     * Page index sent to the service, starting at 1. Only onBGARefreshLayoutBeginLoadingMore
     * increments it, so after a reset and two pull-ups it is 3, while pageSize stays 20.
     */
    int pageNo=1;
    private int pageSize=20;
    BGARefreshLayout refreshLayout;

    @Bind(R.id.rl_nodata)
    RelativeLayout mRlNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myconcern);

        // Must come after setContentView, because the binder looks up rl_nodata in the inflated
        // layout.
        ButterKnife.bind(this);

        listView = (ListView) findViewById(R.id.listview);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.lv_refresh);
        titleBar = (BaseTitleBar) findViewById(R.id.myconcern_activity_title);
        loadingView = (Loading)findViewById(R.id.myconcern_loading);
        titleBar.setCenterText("我的关注");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new ConcernBackClickListener(this));


        adapter = new ConcernAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ConcernActivity.this, PersonalPageActivity.class);
                // Reads the row from the adapter rather than the concerns list, so position
                // indexes the adapter's data.
                intent.putExtra("userId", ((ConcernResponse.RetContentBean) adapter.getItem(position)).getUserId());
                startActivity(intent);
            }
        });

        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onResume(this);
        if( NetworkUtil.isNetworkAvailable(this) ){
            //set default value
            pageNo=1;
            pageSize=20;
            loadMoreFlag = 0;
            adapter.clearConcerns();
            loadConcerns();
        }else{
            Toast.makeText(this,"网络不可用",Toast.LENGTH_SHORT).show();
        }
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
     * 基于retrofit加载数据，加载我的关注内容
     */
    private void loadConcerns(){
        // Made visible before the request is sent and not hidden anywhere in this method.
        loadingView.setVisibility(View.VISIBLE);
        /**
         * 创建retrofit对象
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        /**
         * 创建访问API的请求
         */
        FollowListService followListService = retrofit.create(FollowListService.class);

        /**
         * 从配置文件读取登录存储
         */
        SharedPreferenceUtil sh = new SharedPreferenceUtil(this.getApplicationContext());
        // The token is read on every call, so a changed session applies to the next page request.
        String access_token = sh.getString("config", "sessionToken");

        Call<ConcernResponse> repos_data = followListService.getFollowList(access_token, pageNo,pageSize);
        // enqueue is asynchronous, so this method returns before any response arrives.
        repos_data.enqueue(new ConcernCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the binder's unbind, which sets mRlNoData to null.
        ButterKnife.unbind(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        // Turns on the footer view that pull-up loading uses.
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if( NetworkUtil.isNetworkAvailable(this.getApplicationContext()) ) {
            //set default value
            pageNo = 1;
            pageSize = 20;
            loadMoreFlag = 0;
            adapter.clearConcerns();
            loadConcerns();
        }else{
            Toast.makeText(this.getApplicationContext(),"网络不可用",Toast.LENGTH_SHORT).show();
            // No request is sent on this branch, so the refresh animation is ended here instead of
            // by a response.
            this.refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if( NetworkUtil.isNetworkAvailable(this.getApplicationContext()) ) {
            // The page number goes up before the request is made, so it counts pages requested,
            // not pages received. Unlike a refresh, the adapter is not cleared.
            pageNo++;
            pageSize = 20;
            loadMoreFlag = 1;
            loadConcerns();
            return true;
        }else {
            Toast.makeText(this.getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
            // Returning false tells BGARefreshLayout that no load-more has started.
            return false;
        }
    }
}
