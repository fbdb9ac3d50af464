/*
 * Shows two values from the starting Intent, "lookNum" and "times", in text views, with a button
 * back to the live list and a row of share buttons. Views are bound through ButterKnife in
 * onCreate, and PageTracker is told about each resume and pause.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;

public class LiveEndActivity extends AppCompatActivity {
    @Bind(R.id.mTv1)
    TextView mTv1;
    @Bind(R.id.mTvNumber)
    TextView mTvNumber;
    @Bind(R.id.mTv2)
    TextView mTv2;
    @Bind(R.id.mRl1)
    RelativeLayout mRl1;
    @Bind(R.id.mTvTime)
    TextView mTvTime;
    @Bind(R.id.mTv3)
    TextView mTv3;
    @Bind(R.id.mRl2)
    RelativeLayout mRl2;
    @Bind(R.id.mBtnMoreLive)
    Button mBtnMoreLive;
    @Bind(R.id.mRbSina)
    RadioButton mRbSina;
    @Bind(R.id.mRbWeixin)
    RadioButton mRbWeixin;
    @Bind(R.id.mRbWeixinPengyouquan)
    RadioButton mRbWeixinPengyouquan;
    @Bind(R.id.mRbQq)
    RadioButton mRbQq;
    @Bind(R.id.mRbQqZone)
    RadioButton mRbQqZone;
    @Bind(R.id.mRgShare)
    RadioGroup mRgShare;
    @Bind(R.id.mLine3)
    View mLine3;
    @Bind(R.id.mTv4)
    TextView mTv4;
    @Bind(R.id.mLine4)
    View mLine4;
    @Bind(R.id.mRl3)
    RelativeLayout mRl3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_live);
        ButterKnife.bind(LiveEndActivity.this);
        // Both extras are read as strings, so the sender must put them as String values; a missing
        // or non-String extra gives null, and the field shows no text.
        mTvNumber.setText(getIntent().getStringExtra("lookNum"));
        mTvTime.setText(getIntent().getStringExtra("times"));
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

    @OnClick({R.id.mBtnMoreLive, R.id.mRbSina, R.id.mRbWeixin, R.id.mRbWeixinPengyouquan, R.id.mRbQq, R.id.mRbQqZone})
    public void onClick(View view) {
        // Only mBtnMoreLive has a case here; taps on the five share buttons reach this method and
        // do nothing.
        switch (view.getId()) {
            case R.id.mBtnMoreLive:
                // LiveActivity is started first, and then onBackPressed closes this screen so it
                // is not left below the list.
                startActivity(new Intent(LiveEndActivity.this,LiveActivity.class));
                onBackPressed();
                break;
        }
    }
}
