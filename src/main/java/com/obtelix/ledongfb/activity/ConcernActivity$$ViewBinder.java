/*
 * Generated ButterKnife binder: bind finds the required rl_nodata view in the source and stores it
 * in the activity's mRlNoData field, and unbind sets that field back to null.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obtelix.ledongfb.R;

public class ConcernActivity$$ViewBinder<T extends ConcernActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRlNoData = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_nodata, "field 'mRlNoData'"), R.id.rl_nodata, "field 'mRlNoData'");
    }

    @Override
    public void unbind(T target) {
        target.mRlNoData = null;
    }
}
