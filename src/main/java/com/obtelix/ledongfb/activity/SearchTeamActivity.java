/*
 * Searches ball teams by keyword through a Retrofit service and shows the results page by page in
 * a list inside a pull-to-refresh layout. A search click or a pull-down resets paging to page 1
 * with 20 items, clears the adapter and teamList, then sends a request. Loading more raises page
 * and requests again without clearing anything. Each request is handed to a callback that is given
 * this activity, and page, pageSize, keyword and pageMode hold the state shared among these paths.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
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
import com.obtelix.ledongfb.adapter.BallTeamListAdapter;
import com.obtelix.ledongfb.api.AllTeamListService;
import com.obtelix.ledongfb.bean.TeamListResponse;
import com.obtelix.ledongfb.session.NetworkUtil;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SearchTeamActivity extends Activity implements cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Page numbers start at 1 and go back to 1 on each new search or refresh, so after two
     * load-mores page is 3.
     */
    int page = 1;
    @Bind(R.id.bga_refresh)
    BGARefreshLayout bgaRefresh;
    private int pageSize = 20;
    /**
     * Starts empty and changes only when non-empty search text is submitted, so a pull-down
     * refresh repeats the last submitted keyword.
     */
    private String keyword = "";
    private String areaCode = "110000";
    int pageMode = 0;//0，下拉刷新；1，加载更多
    ArrayList<TeamListResponse.RetContentBean> teamList = new ArrayList<>();
    @Bind(R.id.lv)
    ListView lv;
    BallTeamListAdapter adapter;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.et_search)
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_team);
        // Binding has to come before the adapter and initRefresh, because lv and bgaRefresh are
        // null until ButterKnife.bind fills them.
        ButterKnife.bind(this);
        adapter = new BallTeamListAdapter(this);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new TeamItemClickListener(this));
        initRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.analytics.agent.PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.PageTracker.onPause(this);
    }


    private void searchTeams() {
        // A new Retrofit instance and service are built for every request, and the Gson converter
        // maps JSON bodies into the service's declared types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        AllTeamListService allTeamListService = retrofit.create(AllTeamListService.class);
        // enqueue runs the call asynchronously, and the result arrives through SearchTeamCallback,
        // which is given this activity.
        allTeamListService.getAllTeam(page, pageSize, keyword, areaCode).enqueue(
                new SearchTeamCallback(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                // An empty search box only shows a toast and sends no request.
                if (etSearch.getText().toString() == null || "".equals(etSearch.getText().toString())) {
                    Toast.makeText(this, "请输入球队名称", Toast.LENGTH_SHORT).show();
                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        // Paging is reset and both the adapter and teamList are cleared before the
                        // call, so results for an earlier keyword do not mix with page 1 of the
                        // new one.
                        page = 1;
                        pageSize = 20;
                        keyword = etSearch.getText().toString();
                        pageMode = 0;
                        adapter.clear();
                        teamList.clear();
                        searchTeams();
                    } else {
                        Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void initRefresh() {
        bgaRefresh.setDelegate(this);
        bgaRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        bgaRefresh.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            page = 1;
            pageSize = 20;
            pageMode = 0;
            adapter.clear();
            teamList.clear();
            searchTeams();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            // No request was sent, so no callback will run, and the refresh indicator is ended
            // here.
            bgaRefresh.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // page is raised before the call is made, and nothing is cleared, so a new page adds
            // to the rows already shown. Returning true reports that a load-more has started,
            // while false on a missing network reports that none started.
            page++;
            pageSize = 20;
            pageMode = 1;
            searchTeams();
            return true;
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
