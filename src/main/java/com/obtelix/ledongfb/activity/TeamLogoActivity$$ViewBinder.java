/*
 * Connects a TeamLogoActivity to its layout through ButterKnife. bind finds each required view by
 * resource id and stores it in the matching field. The back arrow and the confirm text each get
 * their own click listener. unbind sets all four fields back to null.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TeamLogoActivity$$ViewBinder<T extends TeamLogoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558735, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131558735, "field 'ivBack'");
    // The binding labels for ivBack and tvEnsure both name onClick. A separate listener instance
    // is created for each of the two views.
    view.setOnClickListener(new TeamLogoDebounceClickFirst(this, target));
    view = finder.findRequiredView(source, 2131558943, "field 'tvEnsure' and method 'onClick'");
    target.tvEnsure = finder.castView(view, 2131558943, "field 'tvEnsure'");
    view.setOnClickListener(new TeamLogoDebounceClickSecond(this, target));
    view = finder.findRequiredView(source, 2131558734, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, 2131558734, "field 'rlTitle'");
    view = finder.findRequiredView(source, 2131558532, "field 'gv'");
    target.gv = finder.castView(view, 2131558532, "field 'gv'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvEnsure = null;
    target.rlTitle = null;
    target.gv = null;
  }
}
