/*
 * ButterKnife view binder for CircleWebActivity. bind looks up the web view, blur layout and
 * loading view by id, casts each to its field's type and assigns it; unbind sets all three fields
 * back to null. findRequiredView fails with the quoted field description when a view is missing
 * from the layout.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtelix.ledongfb.R;

public class CircleWebActivity$$ViewBinder<T extends CircleWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.web_view_web_activity, "field 'bridgeWebView'");
        target.bridgeWebView = finder.castView(view, R.id.web_view_web_activity, "field 'bridgeWebView'");
        view = finder.findRequiredView(source, R.id.rl_photo_zoom_dialog, "field 'mRlBlur'");
        target.mRlBlur = finder.castView(view, R.id.rl_photo_zoom_dialog, "field 'mRlBlur'");
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'mLoading'");
        target.mLoading = finder.castView(view, R.id.pb_loading, "field 'mLoading'");
    }

    @Override public void unbind(T target) {
        target.bridgeWebView = null;
        target.mRlBlur = null;
        target.mLoading = null;
    }
}
