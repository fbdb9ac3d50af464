/*
 * Shows a message list inside a pull-to-refresh layout, under a title bar whose left button uses
 * MessageBackClickListener. onCreate finds the views, sets up the title bar and then the refresh
 * layout, and then attaches a MessageAdapter built from this activity. No data request is made in
 * this class. Neither refresh callback starts any fetch.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.MessageAdapter;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.analytics.agent.PageTracker;

public class MessageActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    private MessageAdapter adapter;
    private BGARefreshLayout refreshLayout;
    private ListView listView;
    private BaseTitleBar titleBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
        listView = (ListView) findViewById(R.id.lv);
        titleBar = (BaseTitleBar)findViewById(R.id.titlebar3);
        titleBar.setCenterText("消息中心");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new MessageBackClickListener(this));


        // initRefresh uses refreshLayout, so it has to run after the findViewById calls above.
        initRefresh();

        adapter = new MessageAdapter(this);
        listView.setAdapter(adapter);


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

    private void initRefresh() {


        // With this activity as the delegate, the layout's refresh and load-more events arrive at
        // the two callbacks at the end of the class.
        refreshLayout.setDelegate(this);


        // The true argument turns on the holder's load-more footer, which matches
        // setIsShowLoadingMoreView below.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        refreshLayout.setIsShowLoadingMoreView(true);
    }


    /**
     * The body is empty, so a pull-down refresh triggers no request.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
