/*
 * Connects a TeamEventsActivity to its layout through ButterKnife. bind looks up each required
 * view by resource id, casts it into the matching target field and gives the back arrow its click
 * listener. unbind clears the same three fields.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TeamEventsActivity$$ViewBinder<T extends TeamEventsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558735, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131558735, "field 'ivBack'");
    // Only ivBack gets a listener, as its binding label is the only one that also names onClick.
    view.setOnClickListener(new TeamEventsBoundClickListener(this, target));
    view = finder.findRequiredView(source, 2131558734, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, 2131558734, "field 'rlTitle'");
    view = finder.findRequiredView(source, 2131558570, "field 'lv'");
    target.lv = finder.castView(view, 2131558570, "field 'lv'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rlTitle = null;
    target.lv = null;
  }
}
