/*
 * Wires the views that LiveActivity's @Bind fields and @OnClick method declare. bind looks up each
 * id in the source, casts the view to the field's type and stores it on the target, and unbind
 * clears those fields again. Only mIvLive also gets a click listener, which is built from this
 * binder and the target.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.obtelix.ledongfb.R;

public class LiveActivity$$ViewBinder<T extends LiveActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mLiveTitle = finder.castView((View) finder.findRequiredView(source, R.id.mLiveTitle, "field 'mLiveTitle'"), R.id.mLiveTitle, "field 'mLiveTitle'");
    target.mLv = finder.castView((View) finder.findRequiredView(source, R.id.mLv, "field 'mLv'"), R.id.mLv, "field 'mLv'");
    target.bgaRefresh = finder.castView((View) finder.findRequiredView(source, R.id.bgaRefresh, "field 'bgaRefresh'"), R.id.bgaRefresh, "field 'bgaRefresh'");
    View view;
    // The view is kept in a local because it is both stored on the target and given the click
    // listener. The description names both uses and is shown in the error raised when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.mIvLive, "field 'mIvLive' and method 'onClick'");
    target.mIvLive = finder.castView(view, R.id.mIvLive, "field 'mIvLive'");
    view.setOnClickListener(new LiveBinderClickListener(this, target));
    target.mLoading = finder.castView((View) finder.findRequiredView(source, R.id.mLoading, "field 'mLoading'"), R.id.mLoading, "field 'mLoading'");
  }

  @Override public void unbind(T target) {
    target.mLiveTitle = null;
    target.mLv = null;
    target.bgaRefresh = null;
    target.mIvLive = null;
    target.mLoading = null;
  }
}
