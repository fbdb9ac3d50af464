/*
 * Shows a paged, filterable match list with pull-to-refresh and load-more. Three filter headers
 * (category, match type, status) open popups through their click listeners. Those listeners write
 * the chosen code into categoryCode, matchTypeCode or statusCode and reload from page 1. loadGames
 * sends the three codes with pageNo and pageSize to the match-list service and hands the reply and
 * this fragment to GameListCallback. refreshMode is 0 for first-page loads and 1 for load-more.
 * onResume resets all filters and reloads whenever the network is available.
 */
package com.obtelix.ledongfb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.GamesAdapter;
import com.obtelix.ledongfb.adapter.SpinerAdapter;
import com.obtelix.ledongfb.api.MatchListService;
import com.obtelix.ledongfb.bean.GameListResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.Loading;
import com.obtelix.ledongfb.widget.SpinerPopWindow;
import com.analytics.agent.PageTracker;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GameListFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

	/**
	 * Rows of all loaded pages. Every reset clears this list together with gamesAdapter, and
	 * GameItemClickListener indexes it by row position.
	 */
	ArrayList<GameListResponse.RetContentBean> games = new ArrayList<>();
	GamesAdapter gamesAdapter;
	/**
	 * 0 for a first-page load (resume, pull-down, filter change), 1 for a load-more request.
	 */
	int refreshMode = 0;
	int pageNo = 1;
	private int pageSize = 20;
	
	
	/**
	 * Labels shown in the three popups. A picked label is looked up by its text in the matching
	 * code map, so each label needs an identical key there to change the code.
	 */
	String[] categoryItems = { "全部", "联赛", "杯赛" };
	String[] matchTypeItems = { "全部", "3人制", "5人制", "7人制", "8人制", "9人制", "11人制" };
	String[] statusItems = { "全部", "报名中", "截止报名", "进行中", "已结束" };

	/**
	 * Label-to-code maps filled in onCreateView. The select listeners copy the matched value into
	 * the code fields below.
	 */
	HashMap<String, String> categoryCodes = new HashMap<>();
	HashMap<String, String> matchTypeCodes = new HashMap<>();
	HashMap<String, String> statusCodes = new HashMap<>();

	/**
	 * Filter values sent by loadGames. onResume resets them, while pull-down and load-more keep
	 * them.
	 */
	String categoryCode = "";
	String matchTypeCode = "";
	String statusCode = "";
	
	/**
	 * Shared by all three filters; each header click replaces both with new instances before
	 * showSpinner uses them.
	 */
	SpinerAdapter spinnerAdapter;
	SpinerPopWindow spinnerPopWindow;
	/**
	 * One open flag per header. Each is toggled on click and cleared on dismiss, and it drives
	 * only the arrow image and text colour.
	 */
	boolean categoryOpen = false;
	boolean matchTypeOpen = false;
	boolean statusOpen = false;

	Loading loadingView;
	private BaseTitleBar titleBar;
	RelativeLayout emptyView;
	BGARefreshLayout refreshLayout;
	private ListView gameListView;
	TextView categoryText;
	TextView matchTypeText;
	TextView statusText;
	
	ImageView categoryArrow;
	ImageView matchTypeArrow;
	ImageView statusArrow;
	private RelativeLayout categoryLayout;
	private RelativeLayout matchTypeLayout;
	private RelativeLayout statusLayout;
	private LinearLayout filterBar;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_game_list, container,
				false);
		ButterKnife.bind(this, view);
		refreshLayout = (BGARefreshLayout) view.findViewById(R.id.game_list_refresh);
		gameListView = (ListView) view.findViewById(R.id.game_list_view);
		titleBar = (BaseTitleBar) view.findViewById(R.id.title_bar);
		emptyView = (RelativeLayout) view.findViewById(R.id.empty_view);
		loadingView = (Loading) view.findViewById(R.id.loading_view);
		categoryText = (TextView) view.findViewById(R.id.game_list_category_text);
		matchTypeText = (TextView) view.findViewById(R.id.game_list_match_type_text);
		statusText = (TextView) view.findViewById(R.id.game_list_status_text);
		categoryArrow = (ImageView) view.findViewById(R.id.game_list_category_arrow);
		matchTypeArrow = (ImageView) view.findViewById(R.id.game_list_match_type_arrow);
		statusArrow = (ImageView) view.findViewById(R.id.game_list_status_arrow);
		categoryLayout = (RelativeLayout) view.findViewById(R.id.game_list_category_layout);
		matchTypeLayout = (RelativeLayout) view.findViewById(R.id.game_list_match_type_layout);
		statusLayout = (RelativeLayout) view.findViewById(R.id.game_list_status_layout);
		filterBar = (LinearLayout) view.findViewById(R.id.market_filter);
		
		titleBar.setCenterText("合作赛事");
		titleBar.hideRight();
		titleBar.hideLeft();
		
		gamesAdapter = new GamesAdapter(getActivity());
		gameListView.setAdapter(gamesAdapter);
		// The listener reads games rather than the adapter to build the detail intent.
		gameListView.setOnItemClickListener(new GameItemClickListener(this));
		
        // Runs after refreshLayout is looked up, because it sets this fragment as that layout's
        // delegate.
        initRefresh();
        
        categoryLayout.setOnClickListener(new CategoryClickListener(this));
        matchTypeLayout.setOnClickListener(new MatchTypeClickListener(this));
        statusLayout.setOnClickListener(new StatusClickListener(this));
        
        // Keys must match the popup labels exactly. The maps are filled here, before any filter
        // click can read them.
        statusCodes.put("全部", "");
		statusCodes.put("截止报名", "5");
		statusCodes.put("报名中", "2");
		statusCodes.put("进行中", "3");
		statusCodes.put("已结束", "4");
		
		categoryCodes.put("全部", "");
		categoryCodes.put("联赛", "0");
		categoryCodes.put("杯赛", "1");
		
		matchTypeCodes.put("3人制", "3");
		matchTypeCodes.put("5人制", "5");
		matchTypeCodes.put("7人制", "7");
		matchTypeCodes.put("8人制", "8");
		matchTypeCodes.put("9人制", "9");
		matchTypeCodes.put("11人制", "11");
		matchTypeCodes.put("全部", "");

		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// With network, every filter, header label and paging field returns to its default and
		// page 1 is reloaded. Without network, the current list and filters stay and only a toast
		// is shown.
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			pageNo = 1;
            pageSize = 20;
            refreshMode = 0;
            categoryCode = "";
            matchTypeCode = "";
            statusCode = "";
            categoryText.setText("类别");
            matchTypeText.setText("赛制");
            statusText.setText("状态");
            // The list is emptied before the request, so the reply fills an empty list.
            gamesAdapter.clearGames();
            games.clear();
    		loadGames();
    		refreshLayout.endRefreshing();
		} else {
			Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
		}
		// Page tracking runs whether or not the reload happened.
		PageTracker.onResume(getContext());
	}

	@Override
	public void onPause() {
		super.onPause();
		PageTracker.onPause(getContext());
	}

	/**
	 * Builds a new Retrofit client on each call and sends the current filters and paging
	 * asynchronously. The loading view is shown here, before the request goes out.
	 */
	final void loadGames() {
		loadingView.setVisibility(View.VISIBLE);
		MatchListService service = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/").addConverterFactory(GsonConverterFactory.create()).build().create(MatchListService.class);
		// Argument order is status, category, match type, page number, page size.
		Call<GameListResponse> call = service.getMatchList(statusCode, categoryCode, matchTypeCode, pageNo, pageSize);
		call.enqueue(new GameListCallback(this));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	private void initRefresh() {
        refreshLayout.setDelegate(this);
        // The second argument turns on the load-more footer for this holder.
        BGANormalRefreshViewHolder animViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(animViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
    }

	// 下拉刷新
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		// Pull-down does the same reset as onResume but keeps the three filter codes, so it
		// reloads page 1 of the current selection.
		if(NetworkUtil.isNetworkAvailable(getActivity())) {
			pageNo = 1;
            pageSize = 20;
            refreshMode = 0;
            gamesAdapter.clearGames();
            games.clear();
    		loadGames();
    		this.refreshLayout.endRefreshing();
		} else {
			Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
			// The refresh indicator is ended on both branches, so it does not stay showing when
			// offline.
			this.refreshLayout.endRefreshing();
		}
	}

	// 上拉加载更多
	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
		// Returning true tells the layout a load-more is under way; returning false when offline
		// ends it and leaves pageNo unchanged. Example: after the first page, pageNo goes from 1
		// to 2 and 20 more rows are asked for under the same filters.
		if(NetworkUtil.isNetworkAvailable(getActivity())) {
			pageNo++;
            pageSize = 20;
            refreshMode = 1;
    		loadGames();
    		return true;
		} else {
			Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
			return false;
		}
	}
	
	/**
	 * Sizes the popup to the filter bar's width and anchors it below that bar. The caller must
	 * assign spinnerPopWindow first.
	 */
	final void showSpinner() {
		spinnerPopWindow.setWidth(filterBar.getWidth());
		spinnerPopWindow.showAsDropDown(filterBar);
	}
	
}
