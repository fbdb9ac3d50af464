/*
 * Shows a list in a pull-to-refresh layout. onCreateView inflates the layout, makes this fragment
 * the refresh layout's delegate and attaches an IntegralAdapter to the list. onResume and onPause
 * report page visits to PageTracker.
 */
package com.obtelix.ledongfb.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.IntegralAdapter;
import com.analytics.agent.PageTracker;

/**
 * 积分明细
 */

public class IntegralFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    //下拉刷新控件
    private BGARefreshLayout refreshLayout;
    /**
     * List found in onCreateView; it shows rows from the adapter below.
     */
    private ListView listView;
    /**
     * Adapter created with the activity as its context once the view exists.
     */
    private IntegralAdapter adapter;

    public IntegralFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_integral, container, false);
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        listView = (ListView) view.findViewById(R.id.elv_modulename_list);
        // Must run after refreshLayout has been looked up, since initRefreshLayout calls methods
        // on it.
        initRefreshLayout();
        adapter = new IntegralAdapter(getActivity());
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the report in onPause, so each resume the tracker sees is matched by a
        // pause.
        PageTracker.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPause(getContext());
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout(){
        refreshLayout.setDelegate(this);
        // The refresh header is built with the activity as its context and attached before the
        // layout is used.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(),true));
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // In BGARefreshLayout, returning false means there is no more to load, so the layout does
        // not enter the loading-more state.
        return false;
    }
}
