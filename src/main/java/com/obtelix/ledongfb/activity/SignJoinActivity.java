/*
 * Lets the user choose one of their teams to enter a match. onCreate reads the user id from the
 * "config" preferences and the match type, match id and two player counts from the intent. It
 * adapts the name field to the match type and asks the server for the user's teams asynchronously.
 * Tapping the button checks the required name and the selected team, then starts
 * MemberSelectActivity. Both the name and the chosen team are passed along with the match data.
 * selectedIndex indexes into teams, so the two must stay in step.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.SignJoinAdapter;
import com.obtelix.ledongfb.api.TeamListService;
import com.obtelix.ledongfb.bean.SignJoinResponse;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SignJoinActivity extends Activity {//加入球队

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.btn_unlogin)
    Button btnUnlogin;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.et_area)
    EditText etArea;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    SignJoinAdapter adapter;
    @Bind(R.id.lv)
    ListView lv;
    /**
     * Holds the loaded teams. The team sent onward is teams.get(selectedIndex).
     */
    List<SignJoinResponse.RetContentBean> teams;

    /**
     * -1 means no team is chosen, and onClick refuses to move on while it holds that value.
     */
    int selectedIndex = -1;
    private String userId, matchType, matchMainId;
    SharedPreferenceUtil prefs;
    /**
     * Both counts stay 0 when the intent lacks them. They are forwarded unchanged as ints to
     * MemberSelectActivity.
     */
    private int upPlayerCount = 0, wnPlayerCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_join);
        ButterKnife.bind(this);
        prefs = new SharedPreferenceUtil(this);
        // The stored user id selects which teams loadTeams requests.
        userId = prefs.getString("config", "userId");
        matchType = getIntent().getStringExtra("matchType");
        matchMainId = getIntent().getStringExtra("matchMainId");
        upPlayerCount = getIntent().getIntExtra("upPlayerCount", upPlayerCount);
        wnPlayerCount = getIntent().getIntExtra("wnPlayerCount", wnPlayerCount);
        // Only "0", "1" and "2" are handled. Any other type leaves the label, hint and name row as
        // the layout defines them.
        if (matchType.equals("1")) {//学校赛
            tvArea.setText("学校名称");
            etArea.setHint("请输入校园名称");
        } else if (matchType.equals("2")) {//企业赛
            tvArea.setText("企业名称");
            etArea.setHint("请输入企业名称");
        } else if (matchType.equals("0")) {//普通赛
            llEdit.setVisibility(View.GONE);
        }
        // The list is assigned before the request is sent.
        teams = new ArrayList<>();
        loadTeams();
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

    private void loadTeams() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        TeamListService teamListService = retrofit.create(TeamListService.class);
        // Asynchronous request. SignJoinCallback receives this activity to handle the reply.
        teamListService.getTeamList(userId).enqueue(
                new SignJoinCallback(this));
    }

    @OnClick({R.id.iv_back, R.id.btn_unlogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Goes through onBackPressed, which also calls finish.
                onBackPressed();
                break;
            case R.id.btn_unlogin:
                // For school and company matches the name is checked before the team. With no team
                // chosen and an empty name, the user sees the name prompt; with a name but no
                // team, the "choose a team first" prompt. With a team and a name, the next screen
                // opens.
                if (matchType.equals("1") || matchType.equals("2")) {//学校赛或企业赛
                    if (selectedIndex != -1) {
                        if (etArea.getText().toString().equals("")) {
                            Toast.makeText(this, "请输入名称", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(SignJoinActivity.this, MemberSelectActivity.class);
                            intent.putExtra("teamId", teams.get(selectedIndex).getTeamId());
                            intent.putExtra("matchMainId", matchMainId);
                            intent.putExtra("matchType", matchType);
                            intent.putExtra("schoolOrCompanyName", etArea.getText().toString());
                            // playerCount is sent as a String by appending "", while the two count
                            // extras are ints. The receiver must read each with the matching type.
                            intent.putExtra("playerCount", teams.get(selectedIndex).getPlayerCount() + "");
                            intent.putExtra("playerIds", teams.get(selectedIndex).getTeamUserId());
                            intent.putExtra("wnPlayerCount", wnPlayerCount);
                            intent.putExtra("upPlayerCount", upPlayerCount);
                            startActivity(intent);
                        }
                    } else {
                        if (etArea.getText().toString().equals("")) {
                            Toast.makeText(this, "请输入名称", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SignJoinActivity.this, "请先选择球队", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (matchType.equals("0")) {//普通赛

                    // Ordinary matches hide the name row, so only the team selection is checked.
                    if (selectedIndex != -1) {
                        Intent intent = new Intent(SignJoinActivity.this, MemberSelectActivity.class);
                        intent.putExtra("teamId", teams.get(selectedIndex).getTeamId());
                        intent.putExtra("matchMainId", matchMainId);
                        intent.putExtra("matchType", matchType);
                        // The name field is hidden for this type, so whatever text it holds is
                        // sent without a check.
                        intent.putExtra("schoolOrCompanyName", etArea.getText().toString());
                        intent.putExtra("playerCount", teams.get(selectedIndex).getPlayerCount() + "");
                        intent.putExtra("playerIds", teams.get(selectedIndex).getTeamUserId());
                        intent.putExtra("wnPlayerCount", wnPlayerCount);
                        intent.putExtra("upPlayerCount", upPlayerCount);
                        startActivity(intent);

                    } else {
                        Toast.makeText(SignJoinActivity.this, "请先选择球队", Toast.LENGTH_SHORT).show();
                    }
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
     * Created along with the activity and given a reference to it.
     */
    Handler handler = new SignJoinPositionHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
