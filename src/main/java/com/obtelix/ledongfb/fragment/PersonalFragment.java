/*
 * Shows the user's profile page. ButterKnife binds the layout views, and onResume reads the saved
 * login flag to switch the page between a signed-in state and a reset signed-out state. The
 * signed-in state also starts a Retrofit request for user info. A single onClick handler turns row
 * taps into activity launches, sending signed-out users to the login screen for most rows. The
 * flag is read through SharedPreferenceUtil under "config" and copied into the static
 * Constans.ISLOGIN each time it is read. The bound view fields are usable only between
 * onCreateView and onDestroyView.
 */
package com.obtelix.ledongfb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.PageTracker;
import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.CollectionActivity;
import com.obtelix.ledongfb.activity.ConcernActivity;
import com.obtelix.ledongfb.activity.FansActivity;
import com.obtelix.ledongfb.activity.LoginActivity;
import com.obtelix.ledongfb.activity.MineTeamActivity;
import com.obtelix.ledongfb.activity.MoreActivity;
import com.obtelix.ledongfb.activity.MyCircleActivity;
import com.obtelix.ledongfb.activity.MyGameActivity;
import com.obtelix.ledongfb.activity.MyLiveActivity;
import com.obtelix.ledongfb.activity.MyRedPacketActivity;
import com.obtelix.ledongfb.activity.MyVideoActivity;
import com.obtelix.ledongfb.activity.UserinfoSettingActivity;
import com.obtelix.ledongfb.api.CurrentUserInfoService;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The view fields have package access rather than private because PersonalFragment$$ViewBinder, in
 * the same package, assigns and clears them directly.
 */
public class PersonalFragment extends Fragment{
    @Bind(R.id.me_iv_1)
    ImageView mIv1;
    @Bind(R.id.me_tv_1)
    TextView mTv1;
    @Bind(R.id.me_rl_setup)
    RelativeLayout mRlSetup;
    @Bind(R.id.me_tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.me_iv_icon_bg)
    ImageView mIvIconBg;
    @Bind(R.id.me_iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.me_rl_icon)
    RelativeLayout mRlIcon;
    @Bind(R.id.me_iv_sex)
    ImageView mIvSex;
    @Bind(R.id.me_tv_age)
    TextView mTvAge;
    @Bind(R.id.me_rl_sex)
    RelativeLayout mRlSex;
    @Bind(R.id.me_btn_login)
    Button mBtnLogin;
    @Bind(R.id.me_tv_concern)
    TextView mTvConcern;
    @Bind(R.id.me_rl_concern)
    RelativeLayout mRlConcern;
    @Bind(R.id.me_tv_fan)
    TextView mTvFan;
    @Bind(R.id.me_rl_fans)
    RelativeLayout mRlFans;
    @Bind(R.id.me_tv_height)
    TextView mTvHeight;
    @Bind(R.id.me_tv_weight)
    TextView mTvWeight;
    @Bind(R.id.me_ll)
    LinearLayout mLl;
    @Bind(R.id.me_iv_ball)
    ImageView mIvBall;
    @Bind(R.id.me_rl_ball)
    RelativeLayout mRlBall;
    @Bind(R.id.me_iv_game)
    ImageView mIvGame;
    @Bind(R.id.me_rl_game)
    RelativeLayout mRlGame;
    @Bind(R.id.me_iv_circle)
    ImageView mIvCircle;
    @Bind(R.id.me_rl_circle)
    RelativeLayout mRlCircle;
    @Bind(R.id.me_iv_live)
    ImageView mIvLive;
    @Bind(R.id.me_rl_live)
    RelativeLayout mRlLive;
    @Bind(R.id.me_iv_collection)
    ImageView mIvCollection;
    @Bind(R.id.me_rl_collection)
    RelativeLayout mRlCollection;
    @Bind(R.id.me_iv_red_packet)
    ImageView mIvRedPacket;
    @Bind(R.id.me_rl_red_packet)
    RelativeLayout mRlRedPacket;
    @Bind(R.id.me_image)
    ImageView mImage;
    /**
     * url is set only in the circle case of onClick, just before being passed on as an extra, and
     * is not read anywhere else here.
     */
    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // bind has to run before any field is touched; it also attaches listeners for the eleven
        // ids listed in @OnClick.
        ButterKnife.bind(this, view);
        // me_rl_video is absent from @OnClick and from the binder, so this anonymous listener is
        // the only route from its taps to the video case of onClick.
        view.findViewById(R.id.me_rl_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalFragment.this.onClick(v);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is refreshed only when NetworkUtil reports a network. Otherwise a toast appears
        // and the views keep whatever state they last showed, even if the saved login flag has
        // changed.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            updateLoginState();
        } else {
            Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();

        }
        // PageTracker is told about every resume, with or without a network, paired with the
        // onPause call below.
        PageTracker.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPause(getContext());
    }

    /**
     * Sets Constans.ISLOGIN from the saved flag before touching the views. Signed in, it hides the
     * login button, shows the sex row, enables the icon row and requests user info. Signed out, it
     * resets the counters to zero text, clears the nickname, disables the icon row and shows the
     * placeholder avatar.
     */
    private void updateLoginState() {
        SharedPreferenceUtil sp = new SharedPreferenceUtil(getActivity());
        boolean loginState = sp.getBoolean("config", "loginState");
        if (loginState) {
            Constans.ISLOGIN = true;
            mBtnLogin.setVisibility(View.GONE);
            mRlSex.setVisibility(View.VISIBLE);

            // loadUserInfo only enqueues the request, so the profile values arrive later through
            // UserInfoCallback after this method has returned.
            loadUserInfo();

            mRlIcon.setEnabled(true);
            mTvNickname.setVisibility(View.VISIBLE);


        } else {//"未登陆"

            Constans.ISLOGIN = false;

            mRlSex.setVisibility(View.GONE);
            mBtnLogin.setVisibility(View.VISIBLE);
            // Disabling mRlIcon stops signed-out taps from reaching the settings case in onClick,
            // which has no login check of its own.
            mRlIcon.setEnabled(false);
            mTvNickname.setVisibility(View.VISIBLE);
            mTvNickname.setText("");
            mTvConcern.setText("0");
            mTvFan.setText("0");
            mTvHeight.setText("0cm");
            mTvWeight.setText("0kg");
            // The placeholder avatar is loaded into mIvIcon through CropCircleTransformation,
            // which crops it to a circle.
            Glide.with(getActivity()).load(R.drawable.placeholder_avatar).centerCrop()
                    .bitmapTransform(new CropCircleTransformation(getActivity())).into(mIvIcon);
        }
    }

    @Override
    public void onDestroyView() {
        super. onDestroyView() ;
        // After unbind the bound fields are null, so any code that touches them once the view is
        // destroyed, including late callbacks, finds null views.
        ButterKnife.unbind(this);
    }


    /**
     * Builds a new Retrofit client with Gson conversion on every call and sends the saved session
     * token to getUserBaseInfo. The reply is handled by UserInfoCallback, which receives this
     * fragment.
     */
    private void loadUserInfo() {


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CurrentUserInfoService dataLoadService = retrofit.create(CurrentUserInfoService.class);
        SharedPreferenceUtil sp = new SharedPreferenceUtil(getActivity());
        String userId = sp.getString("config", "userId");
        String sessionToken = sp.getString("config", "sessionToken");

        dataLoadService.getUserBaseInfo(sessionToken).enqueue(new UserInfoCallback(this));

    }

    @OnClick({R.id.me_rl_setup, R.id.me_btn_login, R.id.me_rl_concern, R.id.me_rl_fans, R.id.me_rl_ball, R.id.me_rl_game, R.id.me_rl_circle, R.id.me_rl_live, R.id.me_rl_collection, R.id.me_rl_red_packet, R.id.me_rl_icon})
    public void onClick(View view) {
        // One Intent and one read of the login flag serve every case; only the target class
        // differs, plus the url extra in the circle case.
        Intent intent = new Intent();
        SharedPreferenceUtil sp = new SharedPreferenceUtil(getActivity());
        boolean loginState = sp.getBoolean("config", "loginState");
        // The setup, login, concern, fans and icon cases open their screens regardless of login
        // state. The other rows check loginState first and send signed-out users to LoginActivity.
        // An id with no case starts nothing.
        switch (view.getId()) {
            case R.id.me_btn_login:
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.me_rl_setup:
                intent.setClass(getActivity(), MoreActivity.class);
                startActivity(intent);
                break;
            case R.id.me_rl_concern://关注
                intent.setClass(getActivity(), ConcernActivity.class);
                startActivity(intent);
                break;
            case R.id.me_rl_fans://粉丝
                intent.setClass(getActivity(), FansActivity.class);
                startActivity(intent);
                break;
            case R.id.me_rl_icon:
                intent.setClass(getActivity(), UserinfoSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.me_rl_ball://我的球队
                // Each guarded branch also rewrites Constans.ISLOGIN to the value just read,
                // keeping the static flag in step with the saved one.
                if (loginState) {
                    Constans.ISLOGIN = true;
                    intent.setClass(getActivity(), MineTeamActivity.class);
                    startActivity(intent);
                } else {
                    Constans.ISLOGIN = false;
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.me_rl_game://我的赛事
                if (loginState) {
                    Constans.ISLOGIN = true;
                    intent.setClass(getActivity(), MyGameActivity.class);
                    startActivity(intent);
                } else {
                    Constans.ISLOGIN = false;
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.me_rl_circle://我的空间
                if (loginState) {
                    Constans.ISLOGIN = true;
                    String userId = sp.getString("config", "userId");
                    String sessionToken = sp.getString("config", "sessionToken");
                    String nickName = sp.getString("config", "nickName");

                    // The zone address appends userId, sessionToken and nickName in that order,
                    // each after an &, with no parameter names. For example, the values u1, t9 and
                    // Ann end the address with ?isApp&u1&t9&Ann.
                    StringBuilder sb = new StringBuilder("http://h5.sports.example/h5/");
                    sb.append("user-zone/my_zone.html?isApp");
                    sb.append("&").append(userId);
                    sb.append("&").append(sessionToken);
                    sb.append("&").append(nickName);
                    url = sb.toString();
                    intent.setClass(getActivity(), MyCircleActivity.class);
                    // MyCircleActivity receives the built address as the "url" extra.
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    Constans.ISLOGIN = false;
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.me_rl_live://我的直播
                if (loginState) {
                    Constans.ISLOGIN = true;
                    intent.setClass(getActivity(), MyLiveActivity.class);
                    startActivity(intent);
                } else {
                    Constans.ISLOGIN = false;
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // This case is reached only through the listener set in onCreateView, since
            // me_rl_video is not listed in @OnClick.
            case R.id.me_rl_video://我的视频
                if (loginState) {
                    Constans.ISLOGIN = true;
                    intent.setClass(getActivity(), MyVideoActivity.class);
                    startActivity(intent);
                } else {
                    Constans.ISLOGIN = false;
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.me_rl_collection://我的收藏
                if (loginState) {
                    Constans.ISLOGIN = true;
                    intent.setClass(getActivity(), CollectionActivity.class);
                    startActivity(intent);
                } else {
                    Constans.ISLOGIN = false;
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.me_rl_red_packet://我的红包
                if (loginState) {
                    Constans.ISLOGIN = true;
                    intent.setClass(getActivity(), MyRedPacketActivity.class);
                    startActivity(intent);
                } else {
                    Constans.ISLOGIN = false;
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
