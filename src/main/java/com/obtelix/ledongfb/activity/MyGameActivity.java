/*
 * Lists the current user's matches. onCreate sets up the title bar and the item click listener,
 * then loadEvents asks the service for the userId kept in shared preferences. On an HTTP 200
 * answer, the returned list replaces dataList and either feeds a new MineEventsAdapter or, when it
 * is empty, reveals the no-data layout. The request is asynchronous, so the list stays without an
 * adapter until the callback runs.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.MineEventsAdapter;
import com.obtelix.ledongfb.api.MyMatchListService;
import com.obtelix.ledongfb.bean.MineEventsResponse;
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

public class MyGameActivity extends Activity {

    /**
     * Starts empty and is replaced, not filled, by the list from a successful response.
     */
    List<MineEventsResponse.RetContentBean> dataList = new ArrayList<MineEventsResponse.RetContentBean>();;
    MineEventsAdapter adapter;
    private BaseTitleBar titleBar;
    ListView listView;

    @Bind(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_game);
        ButterKnife.bind(this);

        listView = (ListView) findViewById(R.id.lv);
        titleBar = (BaseTitleBar) findViewById(R.id.my_game_title);
        titleBar.setCenterText("我的赛事");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Row taps are handled by GameItemClickListener, which receives this activity.
        listView.setOnItemClickListener(new GameItemClickListener(this));

        // Loads only once, from onCreate; onResume does not fetch again.
        loadEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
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

    private void loadEvents(){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MyMatchListService service = retrofit.create(MyMatchListService.class);

        // userId is read from the config preferences and sent exactly as stored.
        SharedPreferenceUtil spUtil = new SharedPreferenceUtil(this);
        String userId = spUtil.getString("config", "userId");

        Call <MineEventsResponse> call = service.getMyMatchList(userId);
        call.enqueue(new Callback<MineEventsResponse>() {
            @Override
            public void onResponse(Call<MineEventsResponse> call, Response<MineEventsResponse> response) {

                // Only status 200 is handled. Any other status, and onFailure, leave the screen
                // unchanged, with neither a list nor the no-data layout.
                if(response.code()== HttpURLConnection.HTTP_OK){

                    dataList = response.body().getRetContent();

                    // An empty result leaves the list without an adapter and shows the no-data
                    // layout instead.
                    if(dataList.isEmpty()){
                        mRlNoData.setVisibility(View.VISIBLE);
                    }else{
                        // Each successful load builds a new adapter rather than updating an
                        // existing one.
                        adapter = new MineEventsAdapter(MyGameActivity.this, dataList);
                        listView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<MineEventsResponse> call, Throwable t) {

            }
        });
        return;
    }
}
