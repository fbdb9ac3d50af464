/*
 * Hosts the four main tabs as fragments in one container, and opens a publish dialog from the menu
 * button. Fragments are created on their first selection and tagged, so they can be found again
 * after the activity is recreated. Tabs are switched by hiding every fragment and then showing the
 * chosen one. A new Intent can select a tab through its "tag" extra. Login state is copied from
 * stored preferences into the shared Constans.ISLOGIN flag on create and on each new Intent, and
 * the dialog's entries read that flag to choose between their target screen and LoginActivity. The
 * back key needs two presses within two seconds to close the activity.
 */
package com.obtelix.ledongfb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.fragment.BallTeamFragment;
import com.obtelix.ledongfb.fragment.GameListFragment;
import com.obtelix.ledongfb.fragment.HomeFragment;
import com.obtelix.ledongfb.fragment.PersonalFragment;
import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.OpenDialog;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

public class MainActivity extends FragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    static final int PERMISSION_REQUEST_CALL_PHONE = 1;
    private RadioGroup tabGroup;
    RadioButton homeTab, ballTab, personalTab;
    private HomeFragment homeFragment;
    private GameListFragment newsFragment;
    private BallTeamFragment ballTeamFragment;
    private PersonalFragment personalFragment;
    private FragmentManager fragmentManager;
    private Context appContext;
    /**
     * Starts at 0, so the first back press always comes more than 2000 ms later and shows the
     * hint.
     */
    private long lastBackPressTime;
    private ImageView menuButton;
    private RelativeLayout bottomBar;
    private ImageView shareButton;
    private ImageView topRightIcon;
    OpenDialog dialog;
    String circleUrl;
    /**
     * 用于标识登录状态
     */
    SharedPreferenceUtil prefs;
    String pendingTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appContext = this;
        // 获取 Fragment 管理器
        fragmentManager = getSupportFragmentManager();
        tabGroup = (RadioGroup) findViewById(R.id.rg_tabbar);
        ballTab = (RadioButton) findViewById(R.id.rb_ballteam);
        personalTab = (RadioButton) findViewById(R.id.rb_personal);
        homeTab = (RadioButton) findViewById(R.id.rb_video);
        menuButton = (ImageView) findViewById(R.id.iv_menu);
        bottomBar = (RelativeLayout) findViewById(R.id.rl_bottombar);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        topRightIcon = (ImageView) findViewById(R.id.iv_tp_share);
        // The home tab is checked before the listener is set, so this fires no onCheckedChanged;
        // the home fragment is added directly below instead.
        homeTab.setChecked(true);
        // After recreation, the FragmentManager already holds the fragments it restored, so they
        // are looked up by tag first. Only a missing home fragment is created, which keeps a
        // second copy from being added.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home");
        newsFragment = (GameListFragment) fragmentManager.findFragmentByTag("news");
        ballTeamFragment = (BallTeamFragment) fragmentManager.findFragmentByTag("ballteam");
        personalFragment = (PersonalFragment) fragmentManager.findFragmentByTag("personal");
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            fragmentManager.beginTransaction().add(R.id.fl_fragment_chooser, homeFragment, "home").commit();
        }
        tabGroup.setOnCheckedChangeListener(this);
        menuButton.setOnClickListener(this);
        loadLoginState();
        PageTracker.setDebugMode(true);
        PageTracker.openActivityDurationTrack(false);
        PageTracker.setScenarioType(appContext, PageTracker.ScenarioType.E_UM_NORMAL);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this Intent rather than the one that
        // started the activity.
        setIntent(intent);
        loadLoginState();
        // Tags 100 and 400 select the ball team tab, and 200 and 300 select the home tab. A
        // missing extra gives 0 and, like any other value, leaves the tab as it is. setChecked
        // triggers onCheckedChanged only when the button was not already checked.
        if (intent.getIntExtra("tag", 0) == 100) {
            ballTab.setChecked(true);
        } else if (intent.getIntExtra("tag", 0) == 200) {
            homeTab.setChecked(true);
        } else if (intent.getIntExtra("tag", 0) == 300) {
            homeTab.setChecked(true);
        } else if (intent.getIntExtra("tag", 0) == 400) {
            ballTab.setChecked(true);
        }
    }

    private void loadLoginState() {
        // A new helper is built with the application context on each call, and the stored flag is
        // copied into Constans.ISLOGIN, which LiveActivity also reads and writes.
        prefs = new SharedPreferenceUtil(getApplicationContext());
        if (prefs.getBoolean("config", "loginState")) {
            // User登录状态信息
            Constans.ISLOGIN = true;
        } else {
            Constans.ISLOGIN = false;
        }
    }

    /**
     * 获取菜单栏
     */
    public View getTabGroup() {
        return tabGroup;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every existing fragment is hidden first, and then the chosen one is added or shown in
        // the same transaction, so only one is visible. For example, moving from home to ball team
        // for the first time hides home and adds a new BallTeamFragment tagged "ballteam", which
        // matches the tag onCreate looks up. An id with no case leaves the transaction
        // uncommitted, so nothing changes.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (checkedId) {
            case R.id.rb_video:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.fl_fragment_chooser, homeFragment, "home").commit();
                } else {
                    fragmentTransaction.show(homeFragment).commit();
                }
                break;
            case R.id.rb_news:
                if (newsFragment == null) {
                    newsFragment = new GameListFragment();
                    fragmentTransaction.add(R.id.fl_fragment_chooser, newsFragment, "news").commit();
                } else {
                    fragmentTransaction.show(newsFragment).commit();
                }
                break;
            case R.id.rb_ballteam:
                if (ballTeamFragment == null) {
                    ballTeamFragment = new BallTeamFragment();
                    fragmentTransaction.add(R.id.fl_fragment_chooser, ballTeamFragment, "ballteam").commit();
                } else {
                    fragmentTransaction.show(ballTeamFragment).commit();
                }
                break;
            case R.id.rb_personal:
                if (personalFragment == null) {
                    personalFragment = new PersonalFragment();
                    fragmentTransaction.add(R.id.fl_fragment_chooser, personalFragment, "personal").commit();
                } else {
                    fragmentTransaction.show(personalFragment).commit();
                }
                break;
        }
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (newsFragment != null) {
            fragmentTransaction.hide(newsFragment);
        }
        if (ballTeamFragment != null) {
            fragmentTransaction.hide(ballTeamFragment);
        }
        if (personalFragment != null) {
            fragmentTransaction.hide(personalFragment);
        }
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
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run from
        // here. For example, presses at t and t+1500 ms finish the activity, while presses 2500 ms
        // apart each show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                showPublishDialog();
                break;
        }
    }
    /**
     * 显示发布对话框
     */
    private void showPublishDialog() {
        // A new dialog is made on each menu tap and stored in the field. The listeners below
        // dismiss it through that field, so they act on this latest dialog.
        dialog = new OpenDialog(this, R.style.dialog);
        dialog.show();
        dialog.setCloseOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.setVideoOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Constans.ISLOGIN is read at tap time, and logged-out users are sent to
                // LoginActivity. The dialog is dismissed in either case.
                if (Constans.ISLOGIN) {
                    startActivity(new Intent(MainActivity.this, VideoActivity.class));
                } else {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
                dialog.dismiss();
            }
        });
        dialog.setEventOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Constans.ISLOGIN) {
                    // The Intent's context only supplies the target's package name, so the
                    // application context works here as well as the activity does.
                    startActivity(new Intent(getApplicationContext(), InvolvementActivity.class));
                } else {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
                dialog.dismiss();
            }
        });
        dialog.setLiveOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Constans.ISLOGIN) {
                    startActivity(new Intent(getApplicationContext(), LiveActivity.class));
                } else {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
                dialog.dismiss();
            }
        });
        // The circle entry uses its own listener class, which is built with this activity.
        dialog.setCircleOnclick(new CircleEntryClickListener(this));
    }
}
