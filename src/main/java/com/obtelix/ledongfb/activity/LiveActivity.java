/*
 * Shows a pageable list of live streams, with a header holding the top three liked users, and
 * shows or hides the create-live button from stored login state. onCreate builds the header,
 * adapter and pull-to-refresh control. onResume resets paging and sends two asynchronous Retrofit
 * requests, whose replies go to callback objects holding this activity. Pull-down reloads page 1
 * and pull-up asks for the next page, and each path checks the network first. The fields page,
 * pageSize and pageNum are shared between these entry points and the request builders, so each
 * entry point sets them before it calls loadLives.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.LiveAdapter;
import com.obtelix.ledongfb.api.AllLiveListService;
import com.obtelix.ledongfb.api.LiveTopListService;
import com.obtelix.ledongfb.bean.GetLikeResponse;
import com.obtelix.ledongfb.bean.LiveResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.Loading;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 直播界面
 * 显示直播列表和点赞top列表
 */
public class LiveActivity extends AppCompatActivity implements cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.mLiveTitle)
    BaseTitleBar mLiveTitle;//页面顶部标题栏

    @Bind(R.id.mLv)
    ListView mLv;//加载直播条目的listview

    private View headerView;//headerview内有点赞top前三的显示图片
    ImageView headerImage1;//top1icon
    ImageView headerImage2;//top2icon
    ImageView headerImage3;//top3icon
    LinearLayout headerLayout;//headerview的容器，最外层

    @Bind(R.id.bgaRefresh)
    BGARefreshLayout bgaRefresh;//刷新控件

    @Bind(R.id.mIvLive)
    ImageView mIvLive;//创建直播按钮
    @Bind(R.id.mLoading)
    Loading mLoading;//加载界面

    LiveAdapter liveAdapter;//列表适配器

    ArrayList<LiveResponse.RetContentBean> liveList=new ArrayList<>();//直播列表
    ArrayList<GetLikeResponse.RetContentBean> likeUsers=new ArrayList<>();//点赞列表
    /**
     * 0 marks a reload from page 1 (resume or pull-down) and 1 marks a load-more of the next page;
     * this class only writes it.
     */
    int pageNum=0;//标示加载状态而调用的变量
    private int page=1;//页码
    private int pageSize=10;//每页条目数
    /**
     * Filled in onCreate in rank order, so index 0 is the top-1 image, index 1 the top-2 image and
     * index 2 the top-3 image.
     */
    ArrayList<ImageView> likeAvatarViews=new ArrayList<>();//点赞载体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(LiveActivity.this);
        headerView = View.inflate(this, R.layout.header_view_live, null);
        headerImage1= (ImageView) headerView.findViewById(R.id.mIv1);
        headerImage2= (ImageView) headerView.findViewById(R.id.mIv2);
        headerImage3= (ImageView) headerView.findViewById(R.id.mIv3);
        headerLayout= (LinearLayout) headerView.findViewById(R.id.mLlOpenLike);
        // ListView counts the header as position 0, so the live items start at position 1.
        mLv.addHeaderView(headerView);// 给listview添加headerview
        //判断是有直播入口
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(this);



        String liveStatus = prefs.getString("config", "liveStatus");
        // The shared Constans.ISLOGIN flag is synced here from stored state. The button is shown
        // only when the user is logged in and liveStatus is "1", and it is hidden when the user is
        // logged out. When the user is logged in with a liveStatus other than "1" or "0", the
        // button keeps the visibility the layout gave it.
        if (prefs.getBoolean("config", "loginState")) {
            Constans.ISLOGIN = true;
            if ("1".equals(liveStatus)) {
                mIvLive.setVisibility(View.VISIBLE);
            } else if ("0".equals(liveStatus)) {
                //控制直播入口是否显示
                mIvLive.setVisibility(View.GONE);
            }
        } else {
            Constans.ISLOGIN=false;
            //控制直播入口是否显示
            mIvLive.setVisibility(View.GONE);
        }
        likeAvatarViews.add(headerImage1);
        likeAvatarViews.add(headerImage2);
        likeAvatarViews.add(headerImage3);
        mLiveTitle.setCenterText("直播");
        mLiveTitle.hideRight();
        mLiveTitle.setLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The click target is the header's outer layout, so a tap on any of the three avatars
        // lands here too, unless a child view handles the click itself.
        headerLayout.setOnClickListener(new OpenLikesClickListener(this));
        liveAdapter=new LiveAdapter(this);
        mLv.setAdapter(liveAdapter);
        mLv.setOnItemClickListener(new LiveItemClickListener(this));
        initRefresh();//初始化刷新控件
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so the list is rebuilt from page
        // 1 each time: paging resets, the adapter and both lists are emptied, and then both
        // requests go out. When offline, nothing is cleared and the old items stay.
        if(NetworkUtil.isNetworkAvailable(this)) {
            page = 1;
            pageSize = 10;
            pageNum=0;
            liveAdapter.clearItems();
            liveList.clear();
            loadLives();//获取直播列表
            likeUsers.clear();
            loadLikes();//获取点赞列表
        }else {
            Toast.makeText(this,"网络不可用",Toast.LENGTH_SHORT).show();
        }
        PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    /**
     * 获取直播列表的接口请求
     */
    private void loadLives() {
        // The loading view is shown before the request is sent, and it is not hidden in this
        // method.
        mLoading.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        AllLiveListService service = retrofit.create(AllLiveListService.class);
        // Sends the current page and pageSize fields, so callers must set them first; for example,
        // after a resume and two pull-ups, page is 3.
        Call<LiveResponse> self = service.getAllLiveList(page,pageSize);
        // enqueue returns at once, and the reply arrives later on LiveListCallback, which holds
        // this activity.
        self.enqueue(new LiveListCallback(this));
    }

    /**
     * 获取点赞列表接口请求
     */
    private void loadLikes() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        LiveTopListService service = retrofit.create(LiveTopListService.class);
        // Uses the same page and pageSize as the live list, which onResume has just reset to 1 and
        // 10.
        Call<GetLikeResponse> self = service.getLiveTop("", page, pageSize);
        self.enqueue(new LiveLikeCallback(this));
    }

    @OnClick({R.id.mIvLive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvLive:
                SharedPreferenceUtil prefs = new SharedPreferenceUtil(this);
                // Login is read again at tap time, because it may have changed since onCreate set
                // the button's visibility. Logged-out users are sent to LoginActivity instead.
                if(prefs.getBoolean("config", "loginState")) {
                    Constans.ISLOGIN = true;
                    Intent i = new Intent(this, CreateLiveActivity.class);
                    startActivity(i);
                }else {
                    Constans.ISLOGIN = false;
                    startActivity(new Intent(LiveActivity.this,LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        bgaRefresh.setDelegate(this);
        // The second argument enables the load-more footer that pull-up relies on.
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this,true);

        bgaRefresh.setRefreshViewHolder(refreshViewHolder);
        bgaRefresh.setIsShowLoadingMoreView(true);
    }

    // 下拉刷新：从第一页重新加载
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if(NetworkUtil.isNetworkAvailable(this)) {
            page = 1;
            pageSize = 10;
            pageNum = 0;
            liveAdapter.clearItems();
            // Unlike onResume, only the adapter is cleared here; liveList keeps its items and
            // loadLikes is not called.
            loadLives();
        }else {
            Toast.makeText(this,"网络不可用",Toast.LENGTH_SHORT).show();
            // Without endRefreshing, the pull-down header would keep spinning, because no request
            // is sent that could end it.
            bgaRefresh.endRefreshing();
        }
    }

    // 上拉加载更多：加载下一页
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if(NetworkUtil.isNetworkAvailable(this)) {
            // page is advanced before the request is sent, for example from 1 to 2 on the first
            // pull-up after a reload.
            page++;
            pageSize = 10;
            pageNum=1;
            loadLives();
            // true tells BGARefreshLayout that loading more has started. false on the offline path
            // tells it nothing is loading, so no footer spinner stays up.
            return true;
        }else {
            Toast.makeText(this,"网络不可用",Toast.LENGTH_SHORT).show();
            return false;
        }

    }
}
