/*
 * Builds the home screen: a banner carousel, a short hot-match list, a city selector and a message
 * button. onCreateView starts three separate requests (hot matches, banners, city list), each with
 * a callback that is given this fragment and can fill its package-visible fields. onResume
 * restarts the banner cycle and asks for the unread-message count with the stored session token,
 * while onPause and onDestroy stop the cycle. The city picker's result returns through
 * onActivityResult.
 */
package com.obtelix.ledongfb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.GameDetailActivity;
import com.obtelix.ledongfb.adapter.HomeGameAdapter;
import com.obtelix.ledongfb.api.AdListService;
import com.obtelix.ledongfb.api.CityListService;
import com.obtelix.ledongfb.api.MatchListService;
import com.obtelix.ledongfb.api.UnreadMsgCountService;
import com.obtelix.ledongfb.bean.GameListResponse;
import com.obtelix.ledongfb.bean.HomeViewPagerResponse;
import com.obtelix.ledongfb.widget.CustomListView;
import com.obtelix.ledongfb.widget.ImageCycleView;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;
import com.analytics.agent.PageTracker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeFragment extends Fragment implements AdapterView.OnItemClickListener {
	TextView cityText;
	ImageCycleView bannerView;
	List<HomeViewPagerResponse.RetContentBean> banners;
	/**
	 * Rows for the hot-match list. onItemClick indexes it by row position, so its order must match
	 * the adapter's.
	 */
	List<GameListResponse.RetContentBean> games;
	CustomListView gameListView;
	HomeGameAdapter gameAdapter;
	String selectedCity;

	ArrayList<String> bannerUrls = null;
	private int pageNo = 1;
    /**
     * The hot-match request asks for page 1 with 2 rows.
     */
    private int pageSize = 2;
	/**
	 * Status value sent with the city-list query.
	 */
	private int matchStatus = 99;
	ImageView messageButton;
	private RelativeLayout cityLayout;
	private RelativeLayout secondaryLayout;
	String cityCode = "";
	private ArrayList<String> cityNames = null;
	String cityName = "";
	private int defaultCityCode = 110000;
	
	/**
	 * Banner events go to HomeBannerListener, which holds this fragment.
	 */
	ImageCycleView.ImageCycleViewListener cycleListener = new HomeBannerListener(this);
	/**
	 * City names and their codes, passed to the city picker as parallel lists by
	 * CityClickListener.
	 */
	ArrayList<String> imageTitles = new ArrayList<>();
	ArrayList<Integer> imageIds = new ArrayList<>();
	private boolean toTop = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_home, container, false);
		cityText = (TextView) v.findViewById(R.id.city_text);
		String savedCity = new SharedPreferenceUtil(getActivity()).getString("config", "SelectCityName");
		// Only a non-empty saved city name replaces the layout's city text.
		if (!savedCity.equals("")) cityText.setText(savedCity);
		// The lists are created before any request below is sent, so the callbacks find them
		// non-null.
		games = new ArrayList<>();
		banners = new ArrayList<>();
		bannerUrls = new ArrayList<>();
		cityNames = new ArrayList<>();
		cityLayout = (RelativeLayout) v.findViewById(R.id.home_city_layout);
		messageButton = (ImageView) v.findViewById(R.id.home_message_button);
		secondaryLayout = (RelativeLayout) v.findViewById(R.id.home_secondary_layout);
		gameListView = (CustomListView) v.findViewById(R.id.game_list);
		loadHotMatches();
		gameListView.setOnItemClickListener(this);
		messageButton.setOnClickListener(new MessageClickListener(this));
		cityLayout.setOnClickListener(new CityClickListener(this));
		secondaryLayout.setOnClickListener(new SecondTabClickListener(this));
		bannerView = (ImageCycleView) v.findViewById(R.id.CycleView);
		loadBanners();
		loadGames();
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a non-null intent with RESULT_OK updates the city text, taken from its "select"
		// extra. The request code is not checked.
		if (intent != null) {
			if (this.getActivity().RESULT_OK == resultCode) {
				this.cityText.setText(intent.getStringExtra("select"));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The carousel runs only while the fragment is resumed, and onPause stops it through
		// pushImageCycle.
		bannerView.startImageCycle();
		loadUserInfo();
		PageTracker.onResume(getContext());
	}

	@Override
	public void onPause() {
		super.onPause();
		bannerView.pushImageCycle();
		PageTracker.onPause(getContext());
	}

	@Override
	public void onDestroy() {		
		super.onDestroy();
		bannerView.pushImageCycle();
	}

	/**
	 * Fetches the city list for pageNo and matchStatus, and CityListCallback receives the reply
	 * together with this fragment.
	 */
	private void loadGames() {
		String cityCode = "";
		CityListService service = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/").build().create(CityListService.class);
		service.queryCityList(pageNo, matchStatus, cityCode).enqueue(new CityListCallback(this));
	}

	private void loadBanners() {
		AdListService service = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/").addConverterFactory(GsonConverterFactory.create()).build().create(AdListService.class);
		// Banner ads are fetched once, when the view is created; HomeViewPagerCallback gets the
		// reply and this fragment.
		service.getAdList().enqueue(new HomeViewPagerCallback(this));
	}

	private void loadHotMatches() {
		MatchListService service = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/").addConverterFactory(GsonConverterFactory.create()).build().create(MatchListService.class);
		// Empty status, category and match-type codes, with page 1 and page size 2.
		Call<GameListResponse> call = service.getMatchList("", "", "", this.pageNo, this.pageSize);
		call.enqueue(new HomeGameCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		Intent intent = new Intent(getActivity(), GameDetailActivity.class);
		// Row position i indexes games directly, the same way GameItemClickListener does in the
		// game list.
		intent.putExtra("matchMainId",games.get(i).getMatchMainId());
		intent.putExtra("matchMainId",games.get(i).getMatchMainId());
		intent.putExtra("hour",games.get(i).getHour());
		intent.putExtra("num",games.get(i).getTeamNum());
		intent.putExtra("mount",games.get(i).getTeamMount());
		startActivity(intent);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * Runs on every resume. It reads the stored session token and requests the unread-message
	 * count, and ImageStatusCallback receives the reply with this fragment.
	 */
	private void loadUserInfo() {
		UnreadMsgCountService service = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/").addConverterFactory(GsonConverterFactory.create()).build().create(UnreadMsgCountService.class);
		String sessionToken = new SharedPreferenceUtil(getActivity()).getString("config", "sessionToken");
		service.getUnreadMsgCount(sessionToken).enqueue(new ImageStatusCallback(this));
	}
}
