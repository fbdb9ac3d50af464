/*
 * Binds the one required web view from the source into target.bridgeWebView, throwing at bind time
 * if it is absent; unbind clears that field.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class MyCircleActivity$$ViewBinder<T extends MyCircleActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131558527, "field 'bridgeWebView'");
        target.bridgeWebView = finder.castView(view, 2131558527, "field 'bridgeWebView'");
    }

    @Override public void unbind(T target) {
        target.bridgeWebView = null;
    }
}
