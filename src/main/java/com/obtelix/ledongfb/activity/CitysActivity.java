/*
 * Shows a grid of city names passed in the intent, with the current city ("mCity") in the header.
 * The name list comes from "citys" and the code list from "codes". The item-click and back
 * listeners receive this activity, and the lists, result intent and preference helper are
 * package-visible fields those listener classes can reach.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.CityAdapter;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;

public class CitysActivity extends Activity {

    private TextView cityTitle;
    private CityAdapter cityAdapter;
    private GridView cityGrid;
    private BaseTitleBar titleBar;
    ArrayList<String> cityNames = new ArrayList<>();
    ArrayList<Integer> cityCodes = new ArrayList<>();
    Intent resultIntent = new Intent();
    /**
     * Created during field initialisation with the activity as context, before onCreate runs.
     */
    SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citys);

        titleBar = (BaseTitleBar) findViewById(R.id.citys_title_bar);
        cityGrid = (GridView) findViewById(R.id.gv_citys);
        cityTitle = (TextView) findViewById(R.id.tv_mycity);

        titleBar.setCenterText("地点选择");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new CitysBackClickListener(this));

        Intent intent = getIntent();
        String city = intent.getStringExtra("mCity");
        cityTitle.setText(city);

        // Both lists are replaced by the intent's extras, so the empty lists created above are
        // discarded. If an extra is missing, the field becomes null.
        cityNames = intent.getStringArrayListExtra("citys");
        cityCodes = intent.getIntegerArrayListExtra("codes");

        cityGrid.setOnItemClickListener(new CityItemClickListener(this));
        // The adapter is built from the name list only, so a grid position indexes cityNames.
        cityAdapter = new CityAdapter(this, cityNames);
        cityGrid.setAdapter(cityAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        this.finish();
    }
}
