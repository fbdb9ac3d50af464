/*
 * Binds MineTeamActivity's list and empty-state fields to required views found by id in the
 * source. unbind nulls both fields so the activity drops those views.
 */
package com.obtelix.ledongfb.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MineTeamActivity$$ViewBinder<T extends MineTeamActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.lv = finder.castView(finder.findRequiredView(source, 2131558570, "field 'lv'"), 2131558570, "field 'lv'");
    target.mRlNoData = finder.castView(finder.findRequiredView(source, 2131558573, "field 'mRlNoData'"), 2131558573, "field 'mRlNoData'");
  }

  @Override public void unbind(T target) {
    target.lv = null;
    target.mRlNoData = null;
  }
}
