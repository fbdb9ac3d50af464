/*
 * Shows the user's live playbacks in a list with pull-to-refresh and paged loading. onResume and
 * pull-down both reset to page 1 with 10 items and call loadLives, while pulling up advances
 * pageNumber and loads the next page. In its callback, loadLives ends both refresh animations,
 * replaces or extends the adapter's items, toggles the no-data layout, and stops offering
 * load-more when a page comes back short. The adapter gets messageHandler; shareLive builds a
 * share link from the share fields.
 */
package com.obtelix.ledongfb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.MyLiveAdapter;
import com.obtelix.ledongfb.api.UserPlayBackListService;
import com.obtelix.ledongfb.bean.MyLiveResponse;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyLiveActivity extends AppCompatActivity implements cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Kept alongside the adapter's items; on page 1 both are cleared before new rows are added.
     */
    List<MyLiveResponse.RetContentBean> dataList = new ArrayList<MyLiveResponse.RetContentBean>();;
    MyLiveAdapter adapter;
    /**
     * Set to 0 by refreshes and to 1 by load-more requests.
     */
    int loadMoreFlag = 0;

    @Bind(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    @Bind(R.id.live_title)
    BaseTitleBar mMyLiveTitle;

    @Bind(R.id.lv)
    ListView mLv;

    @Bind(R.id.iv)
    ImageView mIv;

    @Bind(R.id.bga_refresh)
    BGARefreshLayout bgaRefresh;

    /**
     * 1-based page index; every refresh resets it to 1 and each load-more adds one.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    /**
     * Created by the field initializer, so it exists before onCreate hands it to the adapter.
     */
    private Handler messageHandler = new LiveHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_live);
        ButterKnife.bind(this);

        mMyLiveTitle.setCenterText("我的直播");
        mMyLiveTitle.hideRight();
        mMyLiveTitle.setLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new MyLiveAdapter(this, messageHandler);
        mLv.setAdapter(adapter);
        mLv.setOnItemClickListener(new LiveItemClickListener2(this));

        initRefreshLayout();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Reloads from page 1 every time the screen comes to the foreground, including right after
        // onCreate; offline, it only shows a toast and keeps the old rows.
        boolean netAvail = NetworkUtil.isNetworkAvailable(this);

        if (netAvail) {
            pageNumber = 1;
            pageSize = 10;

            loadMoreFlag = 0;
            // Both are emptied before the request so that stale rows are gone while it is pending.
            adapter.clear();
            dataList.clear();
            loadLives();

        } else {
            Toast.makeText(MyLiveActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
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

    private void loadLives(){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        UserPlayBackListService service = retrofit.create(UserPlayBackListService.class);

        SharedPreferenceUtil spUtil = new SharedPreferenceUtil(this);
        String userId = spUtil.getString("config", "userId");

        // Arguments are taken from the fields at send time; the callback reads pageNumber again
        // when the response arrives.
        Call <MyLiveResponse> call = service.getLivePlayBackForUser(userId,
                pageNumber, pageSize);
        call.enqueue(new Callback<MyLiveResponse>() {
            @Override
            public void onResponse(Call<MyLiveResponse> call, Response<MyLiveResponse> response) {
                // Both animations are ended on every response, whichever one started the request,
                // so neither keeps spinning.
                bgaRefresh.endRefreshing();
                bgaRefresh.endLoadingMore();

                if(response.code()== HttpURLConnection.HTTP_OK){

                    List<MyLiveResponse.RetContentBean> tempDataList = response.body().getRetContent();

                    // On page 1 the old rows are dropped, so a refresh replaces the list rather
                    // than extending it.
                    if(pageNumber == 1){
                        dataList.clear();
                        adapter.clear();
                    }

                    dataList.addAll (tempDataList);
                    // The adapter gets its own copy of the page, separate from the list handed to
                    // dataList.
                    adapter.addItems(new ArrayList<>(tempDataList));

                    if(pageNumber ==1)
                        mLv.setSelection(0);
                    // Decided by the adapter count after the merge, so an empty later page does
                    // not hide the earlier rows.
                    if(adapter.getCount() > 0) {
                        mRlNoData.setVisibility(View.INVISIBLE);
                    }else{
                        mRlNoData.setVisibility(View.VISIBLE);
                    }

                    // A short page marks the end. With pageSize 10, a page of 4 items hides the
                    // load-more view, while a full page of 10 keeps it.
                    if(tempDataList.size() < pageSize){
                        bgaRefresh.setIsShowLoadingMoreView(false);
                    }

                }
            }

            @Override
            public void onFailure(Call<MyLiveResponse> call, Throwable t) {
                bgaRefresh.endRefreshing();
                bgaRefresh.endLoadingMore();

                // Only a failed first page shows the network toast; a failed load-more just stops
                // its animation.
                if(pageNumber == 1)
                    Toast.makeText(MyLiveActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
            }
        });
        return;
    }

    private void initRefreshLayout() {
        // 为BGARefreshLayout 设置代理
        bgaRefresh.setDelegate(this);

        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // 使用下拉刷新和上拉加载更多的风格
        bgaRefresh.setRefreshViewHolder(refreshViewHolder);
        //默认可以加载更多数据
        bgaRefresh.setIsShowLoadingMoreView(true);
    }

    /**
     * 在此方法中加载刷新数据
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline, the refresh animation is ended here because no response will arrive to end it.
        boolean netAvail = NetworkUtil.isNetworkAvailable(this);

        if (netAvail) {
            pageNumber = 1;
            pageSize = 10;
            loadMoreFlag = 0;
            // Unlike onResume, this leaves dataList alone; the page-1 branch of the response
            // clears it.
            adapter.clear();
            loadLives();
        } else {
            Toast.makeText(MyLiveActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
            bgaRefresh.endRefreshing();
        }
    }

    /**
     * 在此方法中获取加载更多数据
     *
     * @param refreshLayout
     * @return true  开始加载更多数据
     * false  不加载更多数据
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Offline, returning false tells the layout not to start loading, so there is no animation
        // left to end.
        boolean netAvail = NetworkUtil.isNetworkAvailable(this);
        boolean flag = true;

        if (netAvail) {
            // Advanced before the request so loadLives asks for the next page, for example going
            // from page 2 to page 3.
            pageNumber++;
            pageSize = 10;
            loadMoreFlag = 1;

            loadLives();

        } else {
            Toast.makeText(MyLiveActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
            flag = false;
        }

        return flag;
    }


    /**
     * Read by shareLive when it runs; any that are still empty add empty parameters to the link.
     */
    String shareType = "";

    String shareUrl = "";
    String shareImageUrl = "";
    String shareUsername = "";
    String shareUserId = "";
    String shareTitle = "";

    /**
     * Builds a share link from the share fields and opens the share screen.
     */
    final void shareLive(){

        // ShareSDK is initialised on every share, before OnekeyShare is created.
        ShareSDK.initSDK(this);

        OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();


        Log.i("asdfdsfsadas", shareUrl);

        StringBuilder sb = new StringBuilder();

        String address = "http://203.0.113.20/soccer-test/live.html";
        // With shareType 1 and every other field empty, the part after the address becomes
        // ?type=1&url=&userId=&imgUrl=&username=.
        sb.append(address)
                .append("?").append("type=").append(shareType)
                .append("&url=").append(shareUrl).append("&userId=").append(shareUserId)
                .append("&imgUrl=").append(shareImageUrl)
                .append("&username=").append(shareUsername);

        String url = sb.toString();

        oks.setTitle(shareTitle);
        oks.setTitleUrl(url);
        // The text body is the title followed directly by the link, with no separator.
        oks.setText(shareTitle + url);
        oks.setImageUrl(shareImageUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSite("蓝鲸体育");
        oks.setSiteUrl(url);

        oks.setShareType();

        oks.setSilent(true);

        // 启动分享GUI
        oks.show(this);
    }
}
