/*
 * Shows a help menu. onCreate binds the title bar and six topic rows, sets the bar's title, hides
 * its right item and makes its left button close the screen. Tapping a row opens WebActivity with
 * that topic's title and a url passed as extras.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.widget.BaseTitleBar;

public class UseHelpActivity extends Activity {

    /**
     * Bound through the binder; the six RelativeLayout rows below are the clickable topics.
     */
    @Bind(R.id.use_help_title)
    BaseTitleBar mUseHelpTitle;
    @Bind(R.id.use_help_sign_rules_layout)
    RelativeLayout mSignRulesLayout;
    @Bind(R.id.use_help_pay_layout)
    RelativeLayout mPayLayout;
    @Bind(R.id.use_help_buy_layout)
    RelativeLayout mBuyLayout;
    @Bind(R.id.use_help_integral_layout)
    RelativeLayout mIntegralLayout;
    @Bind(R.id.use_help_coupon_layout)
    RelativeLayout mCouponLayout;
    @Bind(R.id.use_help_balance_layout)
    RelativeLayout mBalanceLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_help);
        ButterKnife.bind(this);

        // The centre title reads "使用帮助", that is, usage help.
        mUseHelpTitle.setCenterText("使用帮助");
        mUseHelpTitle.hideRight();

        // Only finish runs, so the left button closes this screen without any other handling.
        mUseHelpTitle.setLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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

    /**
     * The annotation's id list must match the cases below: an id listed here without a case falls
     * through the switch and does nothing, and a case whose id is not listed is never reached.
     */
    @OnClick({R.id.use_help_sign_rules_layout, R.id.use_help_pay_layout, R.id.use_help_buy_layout, R.id.use_help_integral_layout, R.id.use_help_coupon_layout, R.id.use_help_balance_layout})
    public void onClick(View view) {
        // A new Intent is made for each click, so extras from an earlier tap never carry over.
        Intent intent = new Intent();
        // Every case targets WebActivity with "title" and "url" extras and differs only in the
        // title text, which covers sign-in rules, payment, purchase notes, points, coupons and
        // balance; an id that matches no case starts nothing.
        switch (view.getId()) {
            case R.id.use_help_sign_rules_layout:
                intent.setClass(this,WebActivity.class);
                intent.putExtra("title","签到规则");
                intent.putExtra("url","http://www.baidu.com");
                startActivity(intent);
                break;
            case R.id.use_help_pay_layout:
                intent.setClass(this,WebActivity.class);
                intent.putExtra("title","支付帮助");
                intent.putExtra("url","http://www.baidu.com");
                startActivity(intent);
                break;
            case R.id.use_help_buy_layout:
                intent.setClass(this,WebActivity.class);
                intent.putExtra("title","购买须知");
                intent.putExtra("url","http://www.baidu.com");
                startActivity(intent);
                break;
            case R.id.use_help_integral_layout:
                intent.setClass(this,WebActivity.class);
                intent.putExtra("title","积分说明");
                intent.putExtra("url","http://www.baidu.com");
                startActivity(intent);
                break;
            case R.id.use_help_coupon_layout:
                intent.setClass(this,WebActivity.class);
                intent.putExtra("title","优惠券说明");
                intent.putExtra("url","http://www.baidu.com");
                startActivity(intent);
                break;
            case R.id.use_help_balance_layout:
                intent.setClass(this,WebActivity.class);
                intent.putExtra("title","余额使用说明");
                intent.putExtra("url","http://www.baidu.com");
                startActivity(intent);
                break;
        }
    }

}
