/*
 * Lets a user pick team members for a match and submit them as a sign-up. onCreate reads the
 * match, team and headcount limits from the intent, then requests the team's players
 * asynchronously. A submit tap runs checkSubmit. It needs the adapter and player list to be set,
 * the agreement box to be checked, and selectCount to lie between wnPlayerCount and upPlayerCount.
 * Only then does submitJoin show the loading overlay and post the comma-joined player ids.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.MemberSelectListAdapter;
import com.obtelix.ledongfb.api.SelectTeamPlayersService;
import com.obtelix.ledongfb.api.TeamMemberAddService;
import com.obtelix.ledongfb.bean.MemberSelectListResponse;
import com.obtelix.ledongfb.widget.CustomListView;
import com.obtelix.ledongfb.widget.Loading;
import com.analytics.agent.PageTracker;

import java.util.ArrayList;
import java.util.List;

import com.obtelix.ledongfb.bean.CommitResponse;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MemberSelectActivity extends Activity {
    @Bind(R.id.iv_title_back)
    ImageView ivBack;
    @Bind(R.id.tv_title_middle)
    TextView tvSubmit;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;

    @Bind(R.id.lv)
    CustomListView lv;
    @Bind(R.id.cbBox)
    CheckBox cbBox;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.llSelectNum)
    LinearLayout llSelectNum;

    @Bind(R.id.mLoading)
    Loading mLoading;

    /**
     * checkSubmit returns without doing anything while this or adapter is still null.
     */
    List<MemberSelectListResponse.RetContentBean> players;
    MemberSelectListAdapter adapter;
    String matchMainId;
    /**
     * Starts at 1 and is shown in tvNum at creation. checkSubmit compares it with the limits, and
     * submitJoin sends it as the headcount.
     */
    int selectCount = 1;
    Handler handler = new MemberCountHandler(this);
    private String teamId;

    private int checkedCount = 0;

    private String matchType;
    private String schoolOrCompanyName;
    /**
     * Replaced by the joined id string each time submitJoin runs.
     */
    private String playerIds = "";

    /**
     * These are the upper and lower headcount limits. If the intent lacks both, they stay 0, and
     * checkSubmit then accepts only a selectCount of 0.
     */
    private int upPlayerCount = 0;
    private int wnPlayerCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_select);
        ButterKnife.bind(this);

        matchMainId = getIntent().getStringExtra("matchMainId");
        teamId = getIntent().getStringExtra("teamId");
        matchType = getIntent().getStringExtra("matchType");
        schoolOrCompanyName = getIntent().getStringExtra("schoolOrCompanyName");

        // The field's current value of 0 is passed as the default, so a missing extra leaves the
        // limit at 0.
        upPlayerCount = getIntent().getIntExtra("upPlayerCount", upPlayerCount);
        wnPlayerCount = getIntent().getIntExtra("wnPlayerCount", wnPlayerCount);

        tvNum.setText("( " + selectCount + " /人)");

        requestMembers();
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

    private void requestMembers() {
        Retrofit retrofit;

        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/app-webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        SelectTeamPlayersService service = retrofit.create(SelectTeamPlayersService.class);

        Call<MemberSelectListResponse> call = service.selectTeamPlayers(matchMainId, teamId);
        // enqueue returns at once. MemberSelectListCallback gets this activity and handles the
        // response later.
        call.enqueue(new MemberSelectListCallback(this));
    }

    /**
     * The branches are tested in order, so an unchecked box shows only the agreement toast, even
     * when the count is also out of range. Example: with upPlayerCount 11 and wnPlayerCount 5, a
     * checked box and a selectCount of 12 give the toast for the 11-person limit.
     */
    private void checkSubmit() {
        if (adapter == null || players == null) {
            return;
        }
        if (cbBox.isChecked() && selectCount <= upPlayerCount && selectCount >= wnPlayerCount) {
            submitJoin();
        } else if (!cbBox.isChecked()) {
            Toast.makeText(this, "请先同意赛事章程", Toast.LENGTH_LONG).show();
        } else if(selectCount > upPlayerCount) {
            Toast.makeText(this, "参赛人数不能多于" + upPlayerCount + "人", Toast.LENGTH_LONG).show();
        } else if(selectCount < wnPlayerCount) {
            Toast.makeText(this, "参赛人数不能低于" + wnPlayerCount + "人", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 提交
     */
    private void submitJoin() {
        // The overlay becomes visible and gets a touch listener before the request starts.
        mLoading.setVisibility(View.VISIBLE);
        mLoading.setOnTouchListener(new TouchConsumeListener(this));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/app-webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Holds positions into players, stored as raw objects, hence the Integer cast below.
        ArrayList list = adapter.getSelectedPositions();
        // 以逗号隔开的球员id
        String playerId = players.get(0).getPlayerId();
        for (int i = 0; i < list.size(); i++) {
            playerId = playerId + "," + players.get((Integer) list.get(i)).getPlayerId();
        }


        playerIds = playerId;
        TeamMemberAddService service = retrofit.create(TeamMemberAddService.class);
        Call<CommitResponse> call = service.addTeamMembers(teamId, matchMainId, matchType, schoolOrCompanyName, selectCount, playerIds);
        call.enqueue(new SignUpCommitCallback(this));
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {

        // Only these two ids are handled; any other view does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_submit:
                checkSubmit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
