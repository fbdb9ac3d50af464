/*
 * Shows the teams entered in one match. onCreate reads the match id from the intent, wires up the
 * title bar, the list and the pull-to-refresh layout, then fetches the teams once over Retrofit,
 * and CompetTeamCallback receives the reply. A pull to refresh fetches again only when the network
 * is available, after calling clearTeams on the adapter.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.CompetTeamAdater;
import com.obtelix.ledongfb.api.MatchTeamListService;
import com.obtelix.ledongfb.bean.CompetTeamResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.BaseTitleBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 参赛球队
 */
public class CompetTeamActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BaseTitleBar titleBar;
    private ListView listView;
    BGARefreshLayout refreshLayout;
    RelativeLayout mRlNoData;
    CompetTeamAdater adapter;

    List<CompetTeamResponse.RetContentBean> teamList = new ArrayList<>();
    int pageNo = 0;
    private String matchMainId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compet_team);
        // getStringExtra returns null when the extra is absent; that null replaces the empty
        // default and is passed as-is to getMatchTeams.
        matchMainId = getIntent().getStringExtra("matchMainId");

        titleBar = (BaseTitleBar) findViewById(R.id.compet_team_title);
        listView = (ListView) findViewById(R.id.list_info);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bga_refresh);
        mRlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        titleBar.setCenterText("参赛球队");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new CompetTeamBackClickListener(this));

        adapter = new CompetTeamAdater(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CompetTeamItemClickListener(this));

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        loadTeams();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // PageTracker is told about both resume and pause, so its calls stay paired across the
        // page's visible time.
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
     * 获取赛事参赛球队
     */
    private void loadTeams() {
        // A new Retrofit instance is built on every load; enqueue sends the request
        // asynchronously, and Retrofit on Android delivers the reply to CompetTeamCallback on the
        // main thread.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MatchTeamListService service = retrofit.create(MatchTeamListService.class);
        service.getMatchTeams(matchMainId).enqueue(new CompetTeamCallback(this));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no network, endRefreshing stops the spinner at once; otherwise ending the refresh
        // is left to the code that handles the reload.
        if (NetworkUtil.isNetworkAvailable(this)) {
            pageNo = 0;
            // clearTeams runs before the request is sent rather than in the callback, so it
            // happens even if the reload then fails.
            adapter.clearTeams();
            loadTeams();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            this.refreshLayout.endRefreshing();
        }
    }

    // 参赛球队一次全部返回，没有更多可加载
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout not to enter its load-more state.
        return false;
    }
}
