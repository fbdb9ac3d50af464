/*
 * Binds the required no-data layout from the source into target.mRlNoData, throwing at bind time
 * if it is missing; unbind nulls it again.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class MyGameActivity$$ViewBinder<T extends MyGameActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131558573, "field 'mRlNoData'");
        target.mRlNoData = finder.castView(view, 2131558573, "field 'mRlNoData'");
    }

    @Override public void unbind(T target) {
        target.mRlNoData = null;
    }
}
