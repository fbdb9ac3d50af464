/*
 * Shows a paged schedule list for the match whose id arrives in the "matchMainId" intent extra.
 * onCreate wires the title bar, refresh layout and list adapter, then requests the round list
 * once. Every resume and every pull-to-refresh resets to page 1, clears the adapter and requests
 * schedules again. Load-more advances the page and keeps the existing items. Both responses go to
 * callback objects that receive this activity. page, pageSize and filter are read by loadSchedules
 * at the moment it runs, so each caller sets them first.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.ScheduleAdapter;
import com.obtelix.ledongfb.api.RoundListService;
import com.obtelix.ledongfb.api.RoundVsInfoService;
import com.obtelix.ledongfb.bean.ScheduleResponse;
import com.obtelix.ledongfb.bean.ScheduleRoundResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.CustomHorizontalScrollMenu;
import com.obtelix.ledongfb.widget.Loading;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ScheduleActivity extends Activity implements cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Labels handed to the scroll menu by setupMenu. The menu is built from whatever this list
     * holds at that moment.
     */
    ArrayList<String> menuItems = new ArrayList<String>();
    @Bind(R.id.line)
    TextView mLine;
    @Bind(R.id.line1)
    TextView mLine1;
    @Bind(R.id.ll2)
    LinearLayout mLl2;
    @Bind(R.id.mRlNoData)
    RelativeLayout mRlNoData;
    private BaseTitleBar titleBar;
    CustomHorizontalScrollMenu scrollMenu;
    private RadioGroup radioGroup;

    BGARefreshLayout refreshLayout;
    private ListView listView;
    private String matchMainId;
    ScheduleAdapter adapter;
    ArrayList<ScheduleResponse.RetContentBean> scheduleList = new ArrayList<>();
    List<ScheduleRoundResponse.RetContentBean> roundList = new ArrayList<>();
    @Bind(R.id.mLoading)
    Loading mLoading;

    int pageMode = 0;//0，下拉刷新；1，加载更多

    /**
     * One-based page number sent with each schedule request. For example, a refresh followed by
     * two load-mores requests page 1, then 2, then 3, each with 20 items.
     */
    int page = 1;
    private int pageSize = 20;
    /**
     * Empty by default and sent unchanged as the filter argument.
     */
    String filter = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        ButterKnife.bind(this);
        titleBar = (BaseTitleBar) findViewById(R.id.title_bar);
        titleBar.setCenterText("赛程");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new ScheduleBackClickListener(this));
        scrollMenu = (CustomHorizontalScrollMenu) findViewById(R.id.scrollMenu);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bga_refresh);
        listView = (ListView) findViewById(R.id.listview);

        // Passed unchanged to both the round list and schedule services.
        matchMainId = getIntent().getStringExtra("matchMainId");

        roundList = new ArrayList<>();
        adapter = new ScheduleAdapter(this);
        listView.setAdapter(adapter);

        // Must follow the lookup of refreshLayout above, because it calls methods on that view.
        initRefresh();

        // Rounds are fetched once per activity instance, while schedules are fetched again on
        // every resume.
        loadMatchInfo();
    }

    /**
     * Runs right after onCreate as well, so the first schedule request is made here, not in
     * onCreate. The page tracker is notified whether or not the network is up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtil.isNetworkAvailable(this)) {
            page = 1;
            pageSize = 20;
            pageMode = 0;
            // The adapter is cleared before the page-1 request so the new results replace the old
            // ones instead of being added after them.
            adapter.clearItems();
            loadSchedules();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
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


    /**
     * Shows the loading view and sends the round list request asynchronously. On first launch this
     * request and the schedule request from onResume can be in flight at the same time.
     */
    private void loadMatchInfo() {
        mLoading.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RoundListService service = retrofit.create(RoundListService.class);
        service.getRoundList(matchMainId).enqueue(
                new ScheduleRoundCallback(this));
    }

    /**
     * Sends the current matchMainId, filter, page and pageSize. The reply is handled by
     * ScheduleCallback, which is given this activity.
     */
    final void loadSchedules() {
        mLoading.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RoundVsInfoService service = retrofit.create(RoundVsInfoService.class);
        service.getRoundVsInfo(matchMainId, filter, page, pageSize).enqueue(
                new ScheduleCallback(this));
    }

    /**
     * The change listener is set before the first button is checked, so checking it fires the
     * listener for the first round. getChildAt(0) needs at least one menu item.
     */
    final void setupMenu() {
        scrollMenu.setMenu(menuItems);
        radioGroup = (RadioGroup) scrollMenu.getRadioGroup();
        radioGroup.setOnCheckedChangeListener(new ScheduleRoundCheckedListener(this));
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
    }

    private void initRefresh() {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            page = 1;
            pageSize = 20;
            pageMode = 0;
            adapter.clearItems();
            loadSchedules();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            // No request is started on this path, so the refresh header is stopped here directly.
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The page is advanced before the request is sent. Returning true tells the layout
            // that more data is loading. Returning false makes it skip loading more.
            page++;
            pageSize = 20;
            pageMode = 1;
            loadSchedules();
            return true;
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
