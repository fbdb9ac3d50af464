/*
 * Lists a team's members. onCreate takes the team id from the intent, creates the list adapter and
 * enqueues one Retrofit request for the team's players. It then installs an item click listener
 * that receives this activity. The response goes to a callback that is also given this activity.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.TeamMemberListAdapter;
import com.obtelix.ledongfb.api.TeamMemberListService;
import com.obtelix.ledongfb.bean.TeamMemberResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeamMembersActivity extends Activity {

    @Bind(R.id.rl_head_content)
    RelativeLayout rlTitle;

    @Bind(R.id.iv_img_back)
    ImageView ivBack;

    @Bind(R.id.lv_team_members)
    ListView lv;

    TeamMemberListAdapter adapter;

    /**
     * Replaced in onCreate by the teamId extra, which is null when the extra is absent.
     */
    private String teamId = "";

    /**
     * page and pageSize are sent as given and never changed in this class, so every request asks
     * for page 1 with size 100.
     */
    private int page = 1;

    private int pageSize = 100;

    List<TeamMemberResponse.RetContentBean> teamMembers = new ArrayList<TeamMemberResponse.RetContentBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_members);
        ButterKnife.bind(this);

        teamId = getIntent().getStringExtra("teamId");

        adapter = new TeamMemberListAdapter(this);

        // Requesting before setAdapter still works: enqueue returns immediately and Retrofit posts
        // the callback to the main thread, which cannot run it until onCreate has returned.
        loadTeamMembers();

        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new TeamMembersItemClickListener(this));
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

    /**
     * 加载球员信息
     */
    private void loadTeamMembers(){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/sports-p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        TeamMemberListService service = retrofit.create(TeamMemberListService.class);
        service.getAllPlayer(teamId,page,pageSize,1).enqueue(new TeamMembersLoadCallback(this));
    }

    @OnClick(R.id.iv_img_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
