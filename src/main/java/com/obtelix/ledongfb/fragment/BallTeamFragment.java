/*
 * Shows a paged list of teams that can be filtered by a province and city chosen on two linked
 * wheels. onResume, pull-to-refresh and confirming an area all do a fresh load: they reset paging
 * to page 1 of 20, empty the adapter and teamList, and call loadTeams. Load-more instead advances
 * pageNum and sets loadMode to 1 without clearing anything. loadTeams sends pageNum, pageSize,
 * keyword and selectedCityCode to the team service and hands the reply to TeamListCallback, which
 * receives this fragment. The bound views exist only between ButterKnife.bind in onCreateView and
 * unbind in onDestroyView.
 */
package com.obtelix.ledongfb.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.AllTeamListService;
import com.obtelix.ledongfb.activity.LoginActivity;
import com.obtelix.ledongfb.activity.SearchTeamActivity;
import com.obtelix.ledongfb.activity.TeamCreateActivity;
import com.obtelix.ledongfb.adapter.BallTeamListAdapter;
import com.obtelix.ledongfb.adapter.MyWheelAdapter;
import com.obtelix.ledongfb.bean.TeamListResponse;
import com.obtelix.ledongfb.session.CitysAddressReader;
import com.obtelix.ledongfb.session.CityAddressReader;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.Loading;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 球队列表
 */
public class BallTeamFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.tv_area_select)
    TextView tv_area_select;

    @Bind(R.id.tv_create)
    TextView tvCreate;
    @Bind(R.id.ed_search)
    TextView etSearch;
    @Bind(R.id.ll_search)
    LinearLayout rlSearch;
    @Bind(R.id.ll_2_text)
    LinearLayout llSearch;
    @Bind(R.id.lv)
    ListView lv;

    @Bind(R.id.bga_refresh)
    BGARefreshLayout bgaRefresh;
    /**
     * Page size sent with each request; every reset and every load-more sets it back to 20.
     * pageNum is 1-based: a refresh asks for page 1, and two load-mores after it ask for pages 2
     * and 3.
     */
    private int pageSize = 20;
    int pageNum = 1;

    @Bind({R.id.iv})
    ImageView mIv;
    @Bind({R.id.rl_no_data})
    RelativeLayout mRlNoData;
    @Bind({R.id.rl_area})
    RelativeLayout mRlArea;
    @Bind({R.id.rl_title})
    RelativeLayout mRlTitle;
    @Bind({R.id.btn_cancel})
    Button mBtnCancel;
    @Bind({R.id.btn_ensure})
    Button mBtnEnsure;
    @Bind({R.id.ll_buttons})
    LinearLayout mRlButtons;
    @Bind({R.id.wv_province})
    WheelView wvProvince;
    @Bind({R.id.wv_city})
    WheelView wvCity;
    @Bind({R.id.ll_selector})
    LinearLayout mLlSelector;
    @Bind({R.id.rl_selector})
    RelativeLayout mRlSelector;
    @Bind({R.id.tv_line})
    TextView mLine;
    @Bind({R.id.loading})
    Loading mLoading;

    private String keyword = "";
    /**
     * Set to 0 before a load that starts from an emptied list, and to 1 before a load-more whose
     * page should be added to what is already shown.
     */
    int loadMode = 0;

    BallTeamListAdapter listAdapter;

    /**
     * Created in onCreateView and cleared together with the adapter before every fresh load, so
     * both start each first page empty.
     */
    ArrayList<TeamListResponse.RetContentBean> teamList = null;

    /**
     * Null until the user confirms an area, so any request made before that passes a null city
     * code to getAllTeam.
     */
    private String selectedCityCode;
    private String selectedProvinceCode;

    /**
     * Maps each province name to its city names and is filled in initWheelViews. It is the source
     * of provinceList and also the data the province wheel uses to refill the city wheel.
     */
    HashMap<String, ArrayList<String>> provinceCityMap = new HashMap<>();

    ArrayList<String> provinceList = new ArrayList<>();

    /**
     * btn_ensure reads these names to show the chosen city and to look up region codes.
     */
    String selectedProvince = "";
    String selectedCity = "";
    boolean isSelectorHidden = true;

    /**
     * Binding must come first because initRefresh and the list setup use the bound views. teamList
     * and listAdapter are created here, before onResume clears them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ball_team, container, false);
        ButterKnife.bind(this, view);
        initRefresh();
        teamList = new ArrayList<>();
        listAdapter = new BallTeamListAdapter(getActivity());
        lv.setAdapter(listAdapter);
        lv.setOnItemClickListener(new TeamItemClickListener(this));
        initWheelViews();
        return view;
    }

    /**
     * Runs on every return to the fragment and reloads from page 1 when the network is available.
     * When it is not, only a toast is shown and the current list is kept.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            pageNum = 1;
            pageSize = 20;
            loadMode = 0;
            listAdapter.clear();
            teamList.clear();
            loadTeams();
        } else {
            Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
        }
        mRlSelector.getViewTreeObserver().addOnGlobalLayoutListener(new TeamGlobalLayoutListener(this));

        PageTracker.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPause(getContext());
    }

    /**
     * Shows the loading view, builds a Retrofit client with a Gson converter and queues the
     * request asynchronously. A new client is built on every call. enqueue returns at once, and
     * the reply arrives at TeamListCallback, which is given this fragment.
     */
    private void loadTeams() {
        mLoading.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        AllTeamListService service = retrofit.create(AllTeamListService.class);
        SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(getActivity());
        Call<TeamListResponse> retTeamList = service.getAllTeam(pageNum, pageSize, keyword, selectedCityCode);
        retTeamList.enqueue(new TeamListCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        bgaRefresh.setDelegate(this);

        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bgaRefresh.setRefreshViewHolder(refreshViewHolder);
        bgaRefresh.setIsShowLoadingMoreView(true);

    }

    /**
     * Pull-to-refresh does the same reset as onResume. When offline, the header is closed at once
     * with endRefreshing because no request is sent.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            pageNum = 1;
            pageSize = 20;
            loadMode = 0;
            listAdapter.clear();
            teamList.clear();
            loadTeams();
        } else {
            Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
            bgaRefresh.endRefreshing();
        }
    }

    /**
     * Asks for the next page without clearing the list, and returning true tells the refresh
     * layout that a load-more has begun. When offline it returns false before pageNum is touched.
     * For example, after page 3 an offline attempt keeps pageNum at 3, and the next online attempt
     * asks for page 4.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            pageNum += 1;
            pageSize = 20;
            loadMode = 1;
            loadTeams();
            return true;
        } else {
            Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Handles all five bound clicks by view id. Creating a team needs the loginState flag in the
     * config preferences; without it the login screen opens instead.
     */
    @OnClick({R.id.tv_create, R.id.ll_search, R.id.rl_area, R.id.btn_ensure, R.id.btn_cancel})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_create:
                SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(getActivity());
                if (preferenceUtil.getBoolean("config", "loginState")) {
                    intent.setClass(getActivity(), TeamCreateActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_search:
                /* 打开查询页面*/
                intent.setClass(getActivity(), SearchTeamActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_area:
                /* 打开地区选择器*/
                mRlSelector.setVisibility(View.VISIBLE);
                isSelectorHidden = false;
                break;
            case R.id.btn_ensure:
                mRlSelector.setVisibility(View.GONE);
                tv_area_select.setText(selectedCity);
                // getRegionCodes gives the province code at index 0 and the city code at index 1
                // for the chosen names. The reload below uses only the city code.
                String[] regionCodes =(new CityAddressReader(getActivity())).getRegionCodes(selectedProvince,selectedCity);
                selectedProvinceCode = regionCodes[0];
                selectedCityCode = regionCodes[1];
                // Paging is reset here, so a new area is queried from its first page.
                pageNum = 1;
                pageSize = 20;
                loadMode = 0;
                listAdapter.clear();
                teamList.clear();
                loadTeams();
                break;
            case R.id.btn_cancel:
                // Cancel hides the selector without touching the selected codes, so the list keeps
                // its current filter.
                mRlSelector.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Province names are copied from the map's keys, so their order on the wheel is the HashMap's
     * iteration order, not alphabetical or source order. Both wheels share the same style object.
     */
    private void initWheelViews() {
        /* 滚轮控件初始化，二级联动*/
        CitysAddressReader addressReader = new CitysAddressReader(getActivity());
        provinceCityMap = addressReader.getProvinceCityMap();

        Set<Map.Entry<String, ArrayList<String>>> provinceCityEntries = provinceCityMap.entrySet();
        provinceList.clear();
        for (Map.Entry<String, ArrayList<String>> entry : provinceCityEntries) {
            provinceList.add(entry.getKey());
        }
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;//背景色
        style.textColor = Color.GRAY;//非选中条目字体颜色
        style.selectedTextColor = Color.BLACK;//选中条目字体颜色
        style.textSize=14;//条目字体大小
        style.selectedTextSize=16;//选中条目字体大小

        wvProvince.setWheelAdapter(new MyWheelAdapter(getActivity())); // 文本数据源
        wvProvince.setWheelSize(5);
        wvProvince.setSkin(WheelView.Skin.None);
        wvProvince.setWheelData(provinceList);  // 数据集合
        wvProvince.setStyle(style); // 修改样式
        wvProvince.setOnWheelItemSelectedListener(new WheelFirstListener(this));

        wvCity.setWheelAdapter(new MyWheelAdapter(getActivity()));
        wvCity.setWheelSize(5);
        wvCity.setSkin(WheelView.Skin.None);
        wvCity.setStyle(style);
        // Seeds the city wheel with the cities of the province at the province wheel's current
        // selection. provinceList must not be empty here, or get would throw.
        wvCity.setWheelData(getCitiesOf(provinceList.get(wvProvince.getSelection())));

        wvCity.setOnWheelItemSelectedListener(new WheelSecondListener(this));

        // join and joinDatas link the two wheels: when the province wheel changes, the city wheel
        // is refilled from provinceCityMap under the new province key.
        wvProvince.join(wvCity);
        wvProvince.joinDatas(provinceCityMap);
    }

    /**
     * Scans the entries for a key equal to province and returns the map's own list, not a copy, so
     * changing it changes provinceCityMap. If the name is not in the map, the result is a new
     * empty list of size 0.
     */
    ArrayList<String> getCitiesOf(String province) {
        ArrayList<String> cities = new ArrayList<>();
        Set<Map.Entry<String, ArrayList<String>>> entries = provinceCityMap.entrySet();
        for (Map.Entry<String, ArrayList<String>> entry : entries) {
            if (province.equals(entry.getKey())) {
                cities = entry.getValue();
                break;
            }
        }
        return cities;
    }

}
