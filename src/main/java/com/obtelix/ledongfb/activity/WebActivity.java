/*
 * Shows a web page in a WebFragment under a title bar, using the launching intent's "title" and
 * "url" extras. The fragment is committed in onCreate and the page is loaded in onStart, so the
 * URL is loaded again each time the activity starts. onNewIntent swaps in the new intent and loads
 * its URL at once.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.fragment.WebFragment;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.BaseWebView;
import com.analytics.agent.PageTracker;

public class WebActivity extends FragmentActivity {

    private BaseTitleBar titleBar;
    private WebFragment contentFragment;
    private BaseWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        titleBar = (BaseTitleBar) findViewById(R.id.titlebar);
        titleBar.hideRight();
        // The title bar's left button uses WebBackClickListener, and its right side is hidden.
        titleBar.setLeftOnclick(new WebBackClickListener(this));
        webView = (BaseWebView) findViewById(R.id.web_view);

        contentFragment = new WebFragment();
        // places the web fragment into its container
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_viewpager, contentFragment)
                .commit();
        titleBar.setCenterText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the current intent's URL is reloaded each
        // time the activity becomes visible.
        contentFragment.loadUrl(getIntent().getStringExtra("url"));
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so this load and later onStart calls
        // use the new URL rather than the old one.
        setIntent(intent);
        contentFragment.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
