/*
 * Lists the current user's teams. onCreate binds the views, sets the title bar and list item
 * clicks, then calls loadTeams. loadTeams reads the stored userId from preferences and requests
 * that user's team list asynchronously, handing the response to MineTeamCallback. The callback and
 * both listeners each receive this activity. teams and filterText start empty and are
 * package-visible.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.MineTeamsAdapter;
import com.obtelix.ledongfb.api.MyTeamListService;
import com.obtelix.ledongfb.bean.MineTeamResponse;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;
import com.analytics.agent.PageTracker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MineTeamActivity extends Activity {
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.mRlNoData)
    RelativeLayout mRlNoData;

    /**
     * Starts as an empty list rather than null.
     */
    List<MineTeamResponse.RetContentBean> teams = new ArrayList<>();
    String filterText = "";

    MineTeamsAdapter adapter;
    private BaseTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_team);
        // Binding has to follow setContentView, and lv is used just below for the item click
        // listener.
        ButterKnife.bind(this);

        titleBar = (BaseTitleBar)findViewById(R.id.titlebar4);

        titleBar.setCenterText("我的球队");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new MineTeamBackClickListener(this));

        lv.setOnItemClickListener(new MineTeamItemClickListener(this));


        loadTeams();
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

    private void loadTeams() {
        Retrofit retrofit;

        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/app-webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MyTeamListService service = retrofit.create(MyTeamListService.class);
        // The user id is read from the "config" preferences under the key "userId" and is the only
        // argument of the request.
        SharedPreferenceUtil sp = new SharedPreferenceUtil(this);
        String userId = sp.getString("config", "userId");
        Call<MineTeamResponse> call =  service.getMyTeamList(userId);
        // Returns at once; MineTeamCallback gets this activity and handles the result later.
        call.enqueue(new MineTeamCallback(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
