/*
 * Shows one player's profile card. onCreate reads the player's id and details from the launching
 * intent and fills the header views. It loads the photo twice through Glide, once blurred as a
 * backdrop and once cropped to a circle as the avatar. It then attaches two list adapters and
 * starts two asynchronous Retrofit requests keyed by playerId, one for the player's matches and
 * one for the player's teams, handing this activity to each callback. Views are bound, playerId is
 * set and the adapters are attached before either request starts.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.MemberJoinedAdapter;
import com.obtelix.ledongfb.adapter.MineTeamsAdapter;
import com.obtelix.ledongfb.api.MyMatchListService;
import com.obtelix.ledongfb.api.MyTeamListService;
import com.obtelix.ledongfb.widget.CustomListView;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeamMemberCardActivity extends Activity {

    @Bind(R.id.iv_bg_blur)
    ImageView ivBlur;

    @Bind(R.id.iv_img_back)
    ImageView ivBack;

    @Bind(R.id.member_tv_card)
    TextView tvCard;

    @Bind(R.id.iv_icon)
    ImageView ivIcon;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.iv_sex)
    ImageView ivSex;

    @Bind(R.id.ll_name)
    LinearLayout llName;

    @Bind(R.id.tv_position)
    TextView tvPosition;

    @Bind(R.id.tv_age)
    TextView tvAge;

    @Bind(R.id.tv_height)
    TextView tvHeight;

    @Bind(R.id.tv_weight)
    TextView tvWeight;

    @Bind(R.id.ll_menu)
    LinearLayout llMenu;

    @Bind(R.id.rl_member_card)
    RelativeLayout rlCard;

    @Bind(R.id.iv_joined_team)
    ImageView ivJoined;

    @Bind(R.id.tv_joined_team)
    TextView tvJoined;

    @Bind(R.id.ll_joined)
    LinearLayout llJoined;

    @Bind(R.id.line)
    TextView tvLine;

    @Bind(R.id.lv_joined_team)
    CustomListView lvJoined;

    @Bind(R.id.rl_joined_team)
    RelativeLayout rlJoined;

    @Bind(R.id.iv_my_team)
    ImageView ivTeam;

    @Bind(R.id.tv_my_team)
    TextView tvTeam;

    @Bind(R.id.ll_my_team)
    LinearLayout llTeam;

    @Bind(R.id.line_1)
    TextView tvLine1;

    @Bind(R.id.lv_my_team)
    CustomListView lvTeam;

    @Bind(R.id.rl_my_team)
    RelativeLayout rlTeam;

    @Bind(R.id.iv_icon_bg)
    ImageView mIvIconBg;

    @Bind(R.id.rl_icon)
    RelativeLayout mRlIcon;

    @Bind(R.id.tv_no_events)
    TextView mTvNoEvents;

    /**
     * Filled from intent extras in onCreate; the numeric ones fall back to 0 when their extra is
     * missing.
     */
    String playerId;
    String imgUrl, name, sex, position;
    int age, height, weight;

    /**
     * Created in onCreate and attached to lvJoined and lvTeam before the list requests are sent.
     */
    MemberJoinedAdapter joinedAdapter;
    MineTeamsAdapter teamsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_member_card);
        // Binding must follow setContentView, since the binder searches the just-inflated layout;
        // every @Bind field is null before this call.
        ButterKnife.bind(this);

        // playerId is the only extra that both load methods send; getStringExtra gives null for an
        // absent key.
        playerId = getIntent().getStringExtra("playerId");
        imgUrl = getIntent().getStringExtra("imgurl");
        name = getIntent().getStringExtra("name");
        sex = getIntent().getStringExtra("sex");
        position = getIntent().getStringExtra("adePosition");
        age = getIntent().getIntExtra("age", 0);
        height = getIntent().getIntExtra("height", 0);
        weight = getIntent().getIntExtra("weight", 0);

        // Blur radius 25 with center crop fills the backdrop; the default avatar drawable shows
        // until the image arrives.
        Glide.with(this)
                .load(imgUrl)
                .placeholder(R.drawable.ic_default_avatar)
                .bitmapTransform(new BlurTransformation(this, 25))
                .centerCrop()
                .into(ivBlur);
        Glide.with(this)
                .load(imgUrl)
                .placeholder(R.drawable.ic_default_avatar)
                .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this))
                .into(ivIcon);
        tvName.setText(name);
        // Codes "1" and "2" pick the male and female icons; any other value leaves ivSex with
        // whatever the layout set.
        if (sex.equals("1")) {
            //男
            ivSex.setImageDrawable(getResources().getDrawable(R.drawable.ic_sex_male));
        } else if (sex.equals("2")) {
            //女
            ivSex.setImageDrawable(getResources().getDrawable(R.drawable.ic_sex_female));
        }
        tvPosition.setText(position);
        // Age is shown with a years suffix, so 24 becomes "24岁".
        tvAge.setText(age + "岁");
        tvHeight.setText(height + "cm");
        // Integer division truncates before the unit is appended: 72500 becomes "72kg", and any
        // value below 1000 shows "0kg".
        tvWeight.setText(weight / 1000 + "kg");

        joinedAdapter = new MemberJoinedAdapter(this);
        lvJoined.setAdapter(joinedAdapter);

        teamsAdapter = new MineTeamsAdapter(this);
        lvTeam.setAdapter(teamsAdapter);

        // Both calls only enqueue, so onCreate returns at once and the two responses may come back
        // in either order.
        loadJoinedTeams();
        loadPlayerCard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call, so the page tracker sees each visible period of this page.
        com.analytics.agent.PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.PageTracker.onPause(this);
    }

    /**
     * 加载球员所在的球队
     */
    private void loadPlayerCard() {

        // A fresh Retrofit client with a Gson converter is built on every call; the team list for
        // playerId is fetched in the background and handed to the callback.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/sports-p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyTeamListService service = retrofit.create(MyTeamListService.class);
        service.getMyTeamList(playerId).enqueue(new TeamMemberCardTeamCallback(this));
    }

    /**
     * 加载球员参与的赛事
     */
    private void loadJoinedTeams() {

        // Same client setup as loadPlayerCard, but this one requests the player's match list.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/sports-p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyMatchListService service = retrofit.create(MyMatchListService.class);
        service.getMyMatchList(playerId).enqueue(new TeamMemberCardEventsCallback(this));
    }

    /**
     * Reached through the binder's debounced listener on the back image.
     */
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
