/*
 * Binds FansActivity's no-data layout into its mRlNoData field by id and clears that field on
 * unbind.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obtelix.ledongfb.R;

public class FansActivity$$ViewBinder<T extends FansActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string describes the field and appears in the error raised when the view is absent.
        view = finder.findRequiredView(source, R.id.rl_noData, "field 'mRlNoData'");
        target.mRlNoData = finder.castView(view, R.id.rl_noData, "field 'mRlNoData'");
    }

    @Override public void unbind(T target) {
        target.mRlNoData = null;
    }
}
