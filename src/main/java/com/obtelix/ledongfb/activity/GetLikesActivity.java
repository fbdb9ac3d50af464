/*
 * Shows a paged ranking list fetched from the server into a ListView inside a pull-to-refresh
 * layout. Resuming the screen or pulling down reloads from page one, while scrolling to the bottom
 * asks for the next page; each path checks the network first. The page counters and loadType are
 * set before loadLikes builds the request, and a callback given this activity handles the reply.
 */
package com.obtelix.ledongfb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.GetLikesAdapter;
import com.obtelix.ledongfb.api.LiveTopListService;
import com.obtelix.ledongfb.bean.GetLikeResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.BaseTitleBar;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetLikesActivity extends AppCompatActivity implements cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate {

	@Bind(R.id.get_likes_title)
	BaseTitleBar mGetLikesTitle;

	@Bind(R.id.get_lv)
	ListView mLv;

	@Bind(R.id.bga_refresh)
	BGARefreshLayout bgaRefresh;

	GetLikesAdapter adapter;

	/**
	 * Holds fetched ranking entries; onResume empties it before reloading.
	 */
	ArrayList<GetLikeResponse.RetContentBean> likeList = new ArrayList<>();

	/**
	 * Set to 0 before loading the first page and to 1 before loading a later page.
	 */
	int loadType = 0;
	
	/**
	 * One-based page index; pages are fixed at ten entries.
	 */
	private int pageNum = 1;
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getlikes);
		ButterKnife.bind(this);
		mGetLikesTitle.setCenterText("获赞人气榜");
		mGetLikesTitle.hideRight();
		mGetLikesTitle.setLeftOnclick(new GetLikesBackClickListener(this));
		adapter = new GetLikesAdapter(this);
		mLv.setAdapter(adapter);
		initRefreshLayout();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads page one, so returning to the screen discards the pages already
		// shown.
		if (NetworkUtil.isNetworkAvailable(this)) {
			this.pageNum = 1;
			this.pageSize = 10;
			loadType = 0;
			adapter.clearLikes();
			likeList.clear();
			loadLikes();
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

	/**
	 * 加载获赞人气榜
	 */
	private void loadLikes() {
		Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/webapps/").addConverterFactory(GsonConverterFactory.create()).build();
		LiveTopListService liveTopListService =retrofit.create(LiveTopListService.class);
		// The current pageNum and pageSize are read here, so they must be set before this call.
		liveTopListService.getLiveTop("", pageNum, pageSize).enqueue(new GetLikesCallback(this));
	}

	/**
	 * 初始化BGARefreshLayout
	 */
	private void initRefreshLayout() {
		bgaRefresh.setDelegate(this);
		bgaRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
		// Shows the footer view while a later page is loading.
		bgaRefresh.setIsShowLoadingMoreView(true);
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		if (NetworkUtil.isNetworkAvailable(this)) {
			pageNum = 1;
			pageSize = 10;
			loadType = 0;
			// Unlike onResume, this clears the adapter but leaves likeList as it is.
			adapter.clearLikes();
			loadLikes();
		} else {
			Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
			// Ending the refresh here keeps the header from spinning when no request was sent.
			bgaRefresh.endRefreshing();
		}

	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		if (NetworkUtil.isNetworkAvailable(this)) {
			// Each call moves one page on: starting from page 1, two load-more calls request page
			// 3.
			pageNum = pageNum + 1;
			pageSize = 10;
			loadType = 1;
			loadLikes();
			// Returning true keeps the loading-more view showing; false when offline means no
			// loading view is shown.
			return true;
		} else {
			Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
