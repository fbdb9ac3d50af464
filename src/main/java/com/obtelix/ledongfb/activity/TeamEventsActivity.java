/*
 * Shows the events of one team. onCreate reads the team id from the launching intent, binds the
 * views, attaches an empty adapter to the list and starts an asynchronous request for that team's
 * events. The reply is handed to TeamEventsListCallback, which receives this activity. Taps on
 * list items go to TeamEventsItemClickListener. The events list and adapter are package-visible,
 * so those helper classes in the same package can reach them. Page tracking runs between onResume
 * and onPause.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.TeamEventsListAdapter;
import com.obtelix.ledongfb.api.TeamEventsListService;
import com.obtelix.ledongfb.bean.TeamEventsListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeamEventsActivity extends Activity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.lv)
    ListView lv;

    private String teamId;

    ArrayList<TeamEventsListResponse.RetContentBean> events = new ArrayList<>();
    TeamEventsListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_events);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // getStringExtra returns null when the caller put no "teamId" extra, and that null is
        // passed on to the request unchanged.
        teamId = intent.getStringExtra("teamId");
        adapter = new TeamEventsListAdapter(this);
        // The adapter is attached before loadEvents starts the request, so the list already has
        // its adapter whenever the reply arrives.
        lv.setAdapter(adapter);
        loadEvents();
        lv.setOnItemClickListener(new TeamEventsItemClickListener(this));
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


    private void loadEvents() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        TeamEventsListService teamEventsListService = retrofit.create(TeamEventsListService.class);
        Call<TeamEventsListResponse> call = teamEventsListService.getTeamMatch(teamId);
        // enqueue returns at once, and the reply is delivered later to the callback.
        call.enqueue(new TeamEventsListCallback(this));
    }

    /**
     * The back arrow takes the same path as the system back key.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
