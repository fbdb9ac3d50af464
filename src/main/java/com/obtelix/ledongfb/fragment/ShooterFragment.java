/*
 * Shows a list under a title in a pull-to-refresh layout. onCreateView inflates the layout, takes
 * the title text from the fragment arguments if there are any, makes this fragment the refresh
 * delegate and attaches a ShooterAdapter. Page visits are reported to PageTracker on resume and
 * pause.
 */
package com.obtelix.ledongfb.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.ShooterAdapter;
import com.analytics.agent.PageTracker;

/**
 * 射手榜
 */

public class ShooterFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    //下拉刷新控件
    private BGARefreshLayout refreshLayout;
    /**
     * List found in onCreateView and filled by the adapter.
     */
    private ListView listView;
    private ShooterAdapter adapter;
    /**
     * Title text view, set from the arguments when they are present.
     */
    private TextView titleView;

    public ShooterFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment manager adds it to the
        // container.
        View view = inflater.inflate(R.layout.fragment_shooter, container, false);
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        listView = (ListView) view.findViewById(R.id.elv_modulename_list);
        titleView = (TextView) view.findViewById(R.id.tv_title_content);
        Bundle bundle = this.getArguments();
        // With no arguments the title keeps the text the layout gives it. The caller must use the
        // key "strVelue" spelled exactly this way.
        if (bundle != null){
            titleView.setText(bundle.getString("strVelue"));
        }
        // Called only after refreshLayout is looked up, because it uses that view right away.
        initRefreshLayout();
        adapter = new ShooterAdapter(getActivity());
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Matched by the report in onPause, so visits are reported as resume/pause pairs.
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
        // The refresh header takes the activity as its context and is set up before the list
        // adapter is attached.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(),true));
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout there is nothing more to load, so it does not
        // start loading more.
        return false;
    }
}
