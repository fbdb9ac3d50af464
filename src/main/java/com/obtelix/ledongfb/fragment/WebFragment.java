/*
 * Hosts a BaseWebView inflated from fragment_web. loadUrl records the url and passes it to the web
 * view, and page visits are reported to PageTracker on resume and pause.
 */
package com.obtelix.ledongfb.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.widget.BaseWebView;
import com.analytics.agent.PageTracker;

public class WebFragment extends Fragment{

    View rootView;
    /**
     * Assigned in onCreateView, so it is null until the view has been created.
     */
    BaseWebView webView;

    /**
     * The url last passed to loadUrl.
     */
    String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_web,container,false);
        webView=(BaseWebView)rootView.findViewById(R.id.webView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPause(getContext());
    }

    /**
     * Call this only after onCreateView has run, because webView is dereferenced here.
     */
    public void loadUrl(String url){
        this.url=url;
        webView.loadUrl(this.url);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
