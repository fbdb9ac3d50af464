/*
 * Manages a team's member list. onCreate reads the team id, attaches a TeamManagerAdapter built
 * from the status, a handler and the team id, and first loads members with flag 0. A radio-group
 * listener then handles later changes of selection. loadPassedMembers and loadPendingMembers send
 * the same getAllPlayer query and differ only in the last argument and in the callback. The number
 * dialog built by initDialog feeds submitReview, which sends the token, the team, the selected
 * member's player id and the typed text. Helper classes in the package work through the
 * package-visible fields.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.TeamManagerAdapter;
import com.obtelix.ledongfb.api.ChangePlayerNumberService;
import com.obtelix.ledongfb.api.TeamMemberListService;
import com.obtelix.ledongfb.bean.RequestStateResponse;
import com.obtelix.ledongfb.bean.TeamMemberResponse;
import com.obtelix.ledongfb.widget.CustomSettingDialog;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeamManagerActivity extends Activity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rb_all)
    RadioButton rbAll;
    @Bind(R.id.rb_fail)
    RadioButton rbFail;
    @Bind(R.id.rg_type)
    RadioGroup rgType;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.lv)
    ListView lv;

    String teamId;
    /**
     * The adapter is given this value, 1, when it is constructed. Because an int is copied,
     * assigning a new value to status later does not change what the adapter was given.
     */
    int status = 1;

    private TextView tvTitle;
    private TextView tvEnsure;
    private TextView btnCancel;
    EditText etInput;
    CustomSettingDialog dialog;

    TeamManagerAdapter adapter;
    String keyword = "";

    SharedPreferenceUtil prefs;

    List<TeamMemberResponse.RetContentBean> members = new ArrayList<>();

    /**
     * The handler is built when the activity object is constructed, so it already exists when
     * onCreate passes it to the adapter.
     */
    Handler handler = new TeamManagerHandler(this);
    /**
     * Index into members of the player whose id submitReview sends. It must be below
     * members.size() when submitReview runs, otherwise get throws IndexOutOfBoundsException, for
     * example when members is empty.
     */
    int selectedIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_manager);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        teamId = intent.getStringExtra("teamId");
        adapter = new TeamManagerAdapter(this, status, handler, teamId);
        lv.setAdapter(adapter);
        // The first load uses flag 0. TeamManagerRoleCheckedListener is attached afterwards, so
        // the initial fetch does not depend on the radio selection.
        loadPendingMembers();

        rgType.setOnCheckedChangeListener(new TeamManagerRoleCheckedListener(this));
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


    final void loadPassedMembers() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        TeamMemberListService teamMemberListService = retrofit.create(TeamMemberListService.class);
        // The arguments after teamId are 1, 100 and 1. Only the last one differs from
        // loadPendingMembers, which passes 0.
        Call<TeamMemberResponse> call = teamMemberListService.getAllPlayer(teamId,1,100,1);
        call.enqueue(new TeamManagerMembersCallback(this));
    }


    final void loadPendingMembers() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        TeamMemberListService teamMemberListService = retrofit.create(TeamMemberListService.class);
        Call<TeamMemberResponse> call = teamMemberListService.getAllPlayer(teamId,1,100,0);
        call.enqueue(new TeamManagerMemberListCallback(this));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // The back arrow starts TeamDetailActivity with the same teamId before closing this
        // screen. The system back key only closes the screen.
        Intent intent = new Intent(this, TeamDetailActivity.class);
        intent.putExtra("teamId", teamId);
        startActivity(intent);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * This method must run before submitReview, which reads etInput; etInput stays null until this
     * method assigns it.
     */
    final void initDialog() {
        View v = getLayoutInflater().inflate(R.layout.dialog_input_number, null);
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvEnsure = (TextView) v.findViewById(R.id.tv_ensure);
        btnCancel = (TextView) v.findViewById(R.id.btn_cancel);
        etInput = (EditText) v.findViewById(R.id.et_input);
        tvEnsure.setOnClickListener(new TeamManagerNumberConfirmClick(this));
        btnCancel.setOnClickListener(new TeamManagerDialogCancelClick(this));
        dialog = new CustomSettingDialog(this, R.style.custom_input_dialog, v);
    }




    final void submitReview() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ChangePlayerNumberService changePlayerNumberService = retrofit.create(ChangePlayerNumberService.class);
        // A new SharedPreferenceUtil is built from the application context on every submit and
        // then kept in the field.
        prefs = new SharedPreferenceUtil(getApplicationContext());
        // The token is the string prefs returns for "config" and "sessionToken". The input text is
        // sent as typed.
        Call<RequestStateResponse> call = changePlayerNumberService.changePN(prefs.getString("config", "sessionToken"), teamId, members.get(selectedIndex).getPlayerId(), etInput.getText().toString());
        // The reply reaches TeamManagerResponseCallback asynchronously, after this method has
        // already returned.
        call.enqueue(new TeamManagerResponseCallback(this));
    }
}
