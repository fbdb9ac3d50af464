/*
 * Lets the user pick a team logo from a grid. onCreate binds the views, attaches an empty
 * TeamLogoAdapter to the grid, sets TeamLogoItemClickListener for taps, and then requests the logo
 * list asynchronously. TeamLogoListCallback receives the reply together with this activity. The
 * logos list, the adapter and resultIntent are package-visible, so those helper classes in the
 * same package can reach them. Page tracking runs between onResume and onPause.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.TeamLogoAdapter;
import com.obtelix.ledongfb.api.LogoModelListService;
import com.obtelix.ledongfb.bean.LogoModelResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeamLogoActivity extends Activity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.gv)
    GridView gv;

    TeamLogoAdapter adapter;
    ArrayList<LogoModelResponse.RetContentBean> logos = new ArrayList<>();
    /**
     * A single Intent is created with the activity object and kept for its whole lifetime, rather
     * than built again for each use.
     */
    Intent resultIntent = new Intent();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_logo);
        ButterKnife.bind(this);
        adapter = new TeamLogoAdapter(this);
        gv.setAdapter(adapter);
        // The item listener is set before loadLogos runs, so it is in place before any reply
        // arrives.
        gv.setOnItemClickListener(new TeamLogoItemClickListener(this));
        loadLogos();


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

    private void loadLogos() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        LogoModelListService logoModelService = retrofit.create(LogoModelListService.class);
        Call<LogoModelResponse> call = logoModelService.selectLogoList();
        // enqueue returns immediately, and TeamLogoListCallback handles the reply later.
        call.enqueue(new TeamLogoListCallback(this));
    }

    /**
     * One handler serves both bound views and tells them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_ensure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
