/*
 * Fills VideoSearchActivity's five view fields by resource id and attaches click listeners to the
 * back icon and the search text. bind must run before those fields are used, and unbind sets all
 * five back to null so the views are no longer held.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class VideoSearchActivity$$ViewBinder<T extends VideoSearchActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is absent from the layout; the description
    // string names the field and method for that message.
    view = finder.findRequiredView(source, 2131558735, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, 2131558735, "field 'mIvBack'");
    // The back icon and the search text each get their own listener, and both listeners receive
    // this binder and the target.
    view.setOnClickListener(new VideoSearchBindClickListener(this, target));
    view = finder.findRequiredView(source, 2131558960, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = finder.castView(view, 2131558960, "field 'mTvSearch'");
    view.setOnClickListener(new VideoSearchBindClickListener2(this, target));
    // The search box, the list and the refresh layout only get fields, with no listeners.
    view = finder.findRequiredView(source, 2131558961, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, 2131558961, "field 'mEtSearch'");
    view = finder.findRequiredView(source, 2131558570, "field 'mLv'");
    target.mLv = finder.castView(view, 2131558570, "field 'mLv'");
    view = finder.findRequiredView(source, 2131558569, "field 'bgaRefresh'");
    target.bgaRefresh = finder.castView(view, 2131558569, "field 'bgaRefresh'");
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvSearch = null;
    target.mEtSearch = null;
    target.mLv = null;
    target.bgaRefresh = null;
  }
}
