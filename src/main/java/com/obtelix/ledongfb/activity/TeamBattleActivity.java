/*
 * Shows one team's battle list in a ListView inside a pull-to-refresh layout, fetched in pages of
 * 20 over Retrofit. onCreate binds views, sets up the layout, reads teamId from the intent,
 * attaches the adapter and requests page 1. Pull-down refresh resets paging and clears the adapter
 * before reloading. Pull-up load-more advances page. Both check network availability first.
 * Request state lives in the fields page, pageSize, type and loadMode, which loadTeamBattles reads
 * at call time.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.TeamBattleListAdapter;
import com.obtelix.ledongfb.api.TeamBattleListService;
import com.obtelix.ledongfb.session.NetworkUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeamBattleActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.rb_all)
    RadioButton rbAll;
    @Bind(R.id.rb_fail)
    RadioButton rbFail;

    @Bind(R.id.rg_type) RadioGroup rgType;
    @Bind(R.id.rl_title) RelativeLayout rlTitle;
    @Bind(R.id.lv) ListView lv;
    @Bind(R.id.bga_refresh) BGARefreshLayout bgaRefresh;

    private String teamId;
    TeamBattleListAdapter adapter;
    int viewType = 1;
    /**
     * One-based page index: starts at 1, rises by one per load-more, and is reset to 1 by a
     * refresh.
     */
    int page = 1;

    private int pageSize = 20;

    /**
     * Sent as the list filter; a refresh sets it back to "2" only while the all tab is checked.
     */
    String type = "2";
    /**
     * Set before each request: 0 for a refresh, 1 for a load-more.
     */
    int loadMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_battle);
        // Must run before initRefreshLayout and any use of lv or rgType, since those fields stay
        // null until bound.
        ButterKnife.bind(this);
        initRefreshLayout();
        // Read before loadTeamBattles below, which sends teamId as the first request argument; a
        // missing extra leaves it null.
        teamId = getIntent().getStringExtra("teamId");
        adapter = new TeamBattleListAdapter(this, viewType);
        lv.setAdapter(adapter);
        loadTeamBattles();

        rgType.setOnCheckedChangeListener(new TeamBattleTabListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with PageTracker.onPause in onPause so each visible period is reported.
        PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }


    final void loadTeamBattles() {
        // A new Retrofit instance and service are built on every call; only the current field
        // values change what is requested.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.48:8081/p2c-webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        TeamBattleListService service = retrofit.create(TeamBattleListService.class);
        // enqueue runs the request asynchronously, so results arrive later through the callback
        // holding this activity.
        service.getAllRv(teamId, page, pageSize, type).enqueue(new TeamBattleListCallback(this));
    }

    private void initRefreshLayout() {
        bgaRefresh.setDelegate(this);
        bgaRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // Enables the footer that triggers onBGARefreshLayoutBeginLoadingMore when the list is
        // pulled up.
        bgaRefresh.setIsShowLoadingMoreView(true);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            page = 1;
            pageSize = 20;
            type = rbAll.isChecked() ? "2" : type;
            // Cleared before the request so page 1 results replace, rather than follow, the old
            // items.
            adapter.clearItems();
            loadMode = 0;
            loadTeamBattles();
        } else {
            Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
            // Without this the refresh header would stay in its refreshing state, since no request
            // will finish it.
            bgaRefresh.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        boolean isRefresh = true;

        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            // After a refresh page is 1, so the first load-more asks for page 2 with 20 items.
            page++;
            pageSize = 20;
            loadMode = 1;
            loadTeamBattles();
        } else {
            Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
            isRefresh = false;
        }
        // True only when a request was sent; false when offline so no loading-more state is shown.
        return isRefresh;
    }
}
