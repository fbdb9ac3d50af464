/*
 * Shows one user's personal page. onCreate reads the owner's id from the launching intent and
 * binds the header views, then queues a Retrofit request for page 1 of that user's list, passing
 * the session token from shared preferences. The response goes to PersonalPageResponseCallback,
 * which is given this activity. Pull-to-refresh resets paging and clears the adapter before it
 * asks again; pull-up raises the page number and repeats the same request. Two other methods send
 * follow and unfollow requests for targetUserId, each with its own callback, and page views are
 * reported to PageTracker on resume and pause.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.analytics.agent.PageTracker;
import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.PersonalPageAdapter;
import com.obtelix.ledongfb.api.AddAttenService;
import com.obtelix.ledongfb.api.PersonalPageService;
import com.obtelix.ledongfb.api.UnfollowResultService;
import com.obtelix.ledongfb.bean.PersonalPageResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registered as the refresh layout's delegate in initRefreshLayout, so the layout calls the two
 * gesture methods at the end of this class.
 */
public class PersonalPageActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private ImageView backButton;
    ImageView avatar;
    private RelativeLayout followLayout;
    private RelativeLayout fansLayout;

    TextView nameText;
    ImageView genderIcon;
    TextView signatureText;

    TextView followText;
    TextView fansText;

    TextView likeText;
    TextView postText;
    TextView scoreText;


    SharedPreferenceUtil prefs;

    private ListView listView;
    BGARefreshLayout refreshLayout;


    /**
     * Given an empty bean in onCreate before any request is sent, so it is never null while the
     * page loads.
     */
    PersonalPageResponse.RetContentBean.IndexVOBean indexInfo;
    PersonalPageAdapter adapter;
    ArrayList<PersonalPageResponse.RetContentBean.ListBean> items = new ArrayList<>();

    /**
     * Id of the page owner, sent with every page request; getStringExtra returns null when the
     * intent has no "userId" extra, and that replaces this empty default.
     */
    private String userId = "";

    String targetUserId = "";   // 他的用户Id

    /**
     * Set to 0 by pull-to-refresh and 1 by load-more, always before loadPersonalPage runs, so it
     * tells which gesture caused the current request.
     */
    int loadingMore = 0; // 加载更多
    /**
     * One-based page index sent with each request: refresh sets it back to 1, and each load-more
     * raises it by one, e.g. 1 to 2 to 3.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_page);

        userId = getIntent().getStringExtra("userId");

        // 加载View
        bindViews();

        backButton.setOnClickListener(new PersonalPageBackClick(this));


        // 初始化变量
        indexInfo = new PersonalPageResponse.RetContentBean.IndexVOBean();

        items = new ArrayList<>();

        // 加载主页数据
        loadPersonalPage();

        // Puts the bundled default avatar, cropped to a circle, into the header right away.
        Glide.with(this)
                .load(R.drawable.ledongfb_default_avatar)
                .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(PersonalPageActivity.this))
                .into(avatar);


        initRefreshLayout();

        adapter = new PersonalPageAdapter(this);
        listView.setAdapter(adapter);

        // 关注栏的点击事件
        followLayout.setOnClickListener(new PersonalPageConcernClick(this));


        // 粉丝栏的点击事件
        fansLayout.setOnClickListener(new PersonalPageFansClick(this));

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

    /**
     * 设置下拉刷新,上拉加载
     *
     */
    private void initRefreshLayout() {
        refreshLayout.setDelegate(this);// 设置代理
        // The true argument lets the holder show a footer while more items load, matching
        // setIsShowLoadingMoreView below.
        refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));// 设置刷新UI
        refreshLayout.setIsShowLoadingMoreView(true);
    }


    // 加关注
    final void loadIndexInfo() {
        Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/ledong-p2c-webapps-wwwp/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        prefs = new SharedPreferenceUtil(this);
        // The token is read from the "config" preference store under the "sessionToken" key, the
        // same way in all three request methods.
        String sessionToken = prefs.getString("config", "sessionToken");

        // Sends a follow request for targetUserId; AttenResponseCallback handles the result.
        retrofit.create(AddAttenService.class).addAtten(targetUserId, sessionToken).enqueue(new AttenResponseCallback(this));

    }


    // 取消关注
    final void loadListInfo() {
        Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/ledong-p2c-webapps-wwwp/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        prefs = new SharedPreferenceUtil(this);
        String sessionToken = prefs.getString("config", "sessionToken");
        String userId = prefs.getString("config", "userId");

        // Sends an unfollow request for targetUserId with the stored token;
        // CancelAttenResponseCallback handles the result.
        retrofit.create(UnfollowResultService.class).cancelAttention(targetUserId, sessionToken).enqueue(new CancelAttenResponseCallback(this));
    }


    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.back_layout);
        avatar = (ImageView) findViewById(R.id.avatar);

        nameText = (TextView) findViewById(R.id.name_text);

        genderIcon = (ImageView) findViewById(R.id.gender_icon);
        signatureText = (TextView) findViewById(R.id.signature_text);

        followText = (TextView) findViewById(R.id.follow_text);
        fansText = (TextView) findViewById(R.id.fans_text);

        likeText = (TextView) findViewById(R.id.like_text);
        postText = (TextView) findViewById(R.id.post_text);
        scoreText = (TextView) findViewById(R.id.score_text);

        listView = (ListView) findViewById(R.id.listView);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.rl_modulename_refresh);

        followLayout = (RelativeLayout) findViewById(R.id.follow_layout);
        fansLayout = (RelativeLayout) findViewById(R.id.fans_layout);
    }

    /**
     * 获取主页内容
     */
    private void loadPersonalPage() {
        // 组装Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/ledong-p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // 请求api
        PersonalPageService service = retrofit.create(PersonalPageService.class);

        SharedPreferenceUtil prefs = new SharedPreferenceUtil(this);
        String token = prefs.getString("config", "sessionToken");

        // The request carries the owner id, the current page and the token, so refresh and
        // load-more differ only by the page and loadingMore values set beforehand.
        Call<PersonalPageResponse> call = service.getUserDetailInfo(userId, page, token);
        call.enqueue(new PersonalPageResponseCallback(this));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // 下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Refresh starts again at page 1 and empties the adapter before reloading, so the new
            // first page replaces the old list.
            page = 1;

            loadingMore = 0;
            adapter.clearItems();
            loadPersonalPage();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            // No request is sent here, so the spinner is stopped at once.
            this.refreshLayout.endRefreshing();
        }
    }

    // 上拉加载
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The page is raised before the request, so the call below asks for the next page.
            page++;

            loadingMore = 1;
            loadPersonalPage();
            // Returning true tells the layout that loading has begun and it should show its
            // footer.
            return true;
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            // Returning false means the layout does not enter the loading-more state, and page
            // stays unchanged.
            return false;
        }
    }
}
