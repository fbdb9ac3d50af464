/*
 * WebView subclass that applies one shared configuration from every constructor. It turns on
 * JavaScript, DOM storage, databases, file access, zoom with built-in controls, overview-mode
 * loading and an application cache in the app's cache directory. Links are loaded in place rather
 * than handed to another app.
 */
package com.obtelix.ledongfb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BaseWebView
        extends WebView {
    public BaseWebView(Context context) {
        super(context);
        instance();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        instance();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        instance();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        instance();
    }

    private void instance() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        // 8388608 bytes is 8 × 1024 × 1024, an 8 MiB cap for the application cache.
        settings.setAppCacheMaxSize(8388608L);
        settings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // Keep navigation inside this WebView
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the load was handled here, after loadUrl has
                // already started it in the same view.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
