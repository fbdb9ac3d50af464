/*
 * Shows a ranking screen whose radio-button tab group swaps the fragment in fragment_rl. onCreate
 * sets up the title bar and its back handler and builds a list of four fragments. It commits the
 * first one, an IntegralFragment, and then registers the tab listener. Each later tab change
 * creates a new fragment instead of reusing one from the list. ShooterFragment tabs get a
 * "strVelue" argument, taken from the tab label or fixed for radio_three, and page views are
 * reported on resume and pause.
 */
package com.obtelix.ledongfb.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.fragment.IntegralFragment;
import com.obtelix.ledongfb.fragment.ShooterFragment;
import com.obtelix.ledongfb.widget.BaseTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class RankingActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {


    private BaseTitleBar titleBar;
    RadioGroup tabGroup;
    /**
     * Only element 0 is read, for the fragment shown when the screen opens.
     */
    private List<Fragment>fragments;

    private RadioButton radioOne;
    private RadioButton  radioTwo;
    private RadioButton radioThree;
    /**
     * A new Bundle is assigned on each tab switch, so fragments never share an arguments object.
     */
    private Bundle fragmentArgs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_layout);

        radioOne =(RadioButton)findViewById(R.id.radio_one);
        radioTwo =(RadioButton)findViewById(R.id.radio_two);
        radioThree =(RadioButton)findViewById(R.id.radio_three);


        titleBar  = (BaseTitleBar) findViewById(R.id.ranking_top_bar);
        // Centre title "排行榜" (ranking list); hideRight removes the right action from the title
        // bar.
        titleBar.setCenterText("排行榜");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new RankingBackClickListener(this));

        tabGroup = (RadioGroup)findViewById(R.id.tab_group);

        fragments = new ArrayList<Fragment>();
        IntegralFragment integralFragment = new IntegralFragment();
        fragments.add(integralFragment);
        ShooterFragment shooterFragment = new ShooterFragment();
        fragments.add(shooterFragment);
        ShooterFragment shooterFragment2 = new ShooterFragment();
        fragments.add(shooterFragment2);
        ShooterFragment shooterFragment3 = new ShooterFragment();
        fragments.add(shooterFragment3);

        android.support.v4.app.FragmentManager m = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = m.beginTransaction();
        // replace puts the IntegralFragment into fragment_rl as the default tab before the user
        // picks one.
        fragmentTransaction.replace(R.id.fragment_rl, fragments.get(0));
        fragmentTransaction.commit();
        // The listener is registered after the first commit, so only user tab changes reach
        // onCheckedChanged.
        tabGroup.setOnCheckedChangeListener(this);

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
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {


        // Each case starts and commits its own transaction, and replace removes whatever fragment
        // fragment_rl holds.
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        switch (checkId) {
            // radio_zero is matched only by id here. It shows a new IntegralFragment with no
            // arguments.
            case R.id.radio_zero :
                IntegralFragment integralFragment = new IntegralFragment();
                android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_rl, integralFragment);
                fragmentTransaction.commit();
                break;

            case R.id.radio_one :
                Fragment fragment = new ShooterFragment();
                fragmentArgs = new Bundle();
                // The trimmed tab label becomes the fragment's "strVelue" argument, so changing
                // the button text changes what the fragment receives.
                String strValeu = radioOne.getText().toString().trim();
                fragmentArgs.putString("strVelue",strValeu);
                fragment.setArguments(fragmentArgs);
                android.support.v4.app.FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();
                fragmentTransaction1.replace(R.id.fragment_rl, fragment);
                fragmentTransaction1.commit();
                break;

            case R.id.radio_two:
                Fragment fragmentone = new ShooterFragment();
                fragmentArgs = new Bundle();
                String strValeu1 = radioTwo.getText().toString().trim();
                fragmentArgs.putString("strVelue",strValeu1);
                fragmentone.setArguments(fragmentArgs);
                android.support.v4.app.FragmentTransaction fragmentTransaction2 = fragmentManager.beginTransaction();
                fragmentTransaction2.replace(R.id.fragment_rl, fragmentone);
                fragmentTransaction2.commit();
                break;
            case R.id.radio_three:
                Fragment fragmentTwo = new ShooterFragment();
                fragmentArgs = new Bundle();
                // This tab passes the fixed text "进球数" (goals scored) rather than reading a button
                // label.
                fragmentArgs.putString("strVelue","进球数");
                fragmentTwo.setArguments(fragmentArgs);
                android.support.v4.app.FragmentTransaction fragmentTransaction3 = fragmentManager.beginTransaction();
                fragmentTransaction3.replace(R.id.fragment_rl, fragmentTwo);
                fragmentTransaction3.commit();
                // An id that matches no case leaves the current fragment in place.
                break;
        }
    }
}
