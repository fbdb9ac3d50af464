/*
 * Hosts a JavaScript bridge web view that loads the page named by the url extra of the starting
 * intent. onCreate configures zoom, DOM and database storage, an app cache in a private directory,
 * and JavaScript. It then attaches the Java interface, page client, default bridge handler and a
 * submitFromWeb handler, handing this activity to the ones built here. The back key walks back
 * through web history before it closes the screen.
 */
package com.obtelix.ledongfb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.obtelix.ledongfb.R;

public class MyCircleActivity extends AppCompatActivity {
    @Bind(R.id.bridge_webview)
    BridgeWebView bridgeWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_circle);
        ButterKnife.bind(this);

        // getDir creates the private directory if it does not exist, giving the app cache a fixed
        // location.
        String cacheDirPath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();

        bridgeWebView = (BridgeWebView) findViewById(R.id.bridge_webview);

        //设置 缓存模式
        bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        bridgeWebView.setDefaultHandler(new DefaultHandler());

        // Page scripts reach MyJavaScriptInterface under the name js.
        bridgeWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "js");
        bridgeWebView.setWebViewClient(new StartClient(this,bridgeWebView));
        bridgeWebView.getSettings().setJavaScriptEnabled(true);

        bridgeWebView.getSettings().setBuiltInZoomControls(true);
        bridgeWebView.getSettings().setLoadWithOverviewMode(true);
        bridgeWebView.getSettings().setSupportZoom(true);

        // 支持数据库
        bridgeWebView.getSettings().setDatabaseEnabled(true);
        bridgeWebView.getSettings().setDomStorageEnabled(true);

        // 启动 本地缓存
        bridgeWebView.getSettings().setAppCacheEnabled(true);
        bridgeWebView.getSettings().setAppCachePath(cacheDirPath);
        // 1024*1024*8 caps the app cache at 8,388,608 bytes, that is 8 MB.
        bridgeWebView.getSettings().setAppCacheMaxSize(1024*1024*8);

        bridgeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bridgeWebView.getSettings().setAllowFileAccess(true);

        Intent intent = getIntent();
        // The page address comes only from the starting intent's url extra.
        String url = intent.getStringExtra(("url"));

        bridgeWebView.loadUrl(url);
        bridgeWebView.setWebChromeClient(new WebChromeClient());

        // Page calls to the submitFromWeb bridge handler are answered by CircleBridgeHandler,
        // which holds this activity.
        bridgeWebView.registerHandler("submitFromWeb", new CircleBridgeHandler(this));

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
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through web history and consumes the event. With no history left, it
        // finishes the activity. For every other key it returns false, marking the event as
        // unhandled.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && bridgeWebView.canGoBack()) {
            bridgeWebView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Public so that classes holding this activity can show short messages on it.
     */
    public void showToast(String data){
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
