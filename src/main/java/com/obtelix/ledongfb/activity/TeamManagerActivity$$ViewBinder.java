/*
 * Connects a TeamManagerActivity to its layout with ButterKnife. bind looks up six required views
 * by resource id, casts each one into the matching target field, and attaches a click listener to
 * the back arrow only. unbind sets every one of those fields back to null.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TeamManagerActivity$$ViewBinder<T extends TeamManagerActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558735, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131558735, "field 'ivBack'");
    view.setOnClickListener(new TeamManagerDebounceClick(this, target));
    // The two radio buttons and their group are looked up separately. Each lookup is independent
    // of the others, so their order here does not matter.
    view = finder.findRequiredView(source, 2131558737, "field 'rbAll'");
    target.rbAll = finder.castView(view, 2131558737, "field 'rbAll'");
    view = finder.findRequiredView(source, 2131558738, "field 'rbFail'");
    target.rbFail = finder.castView(view, 2131558738, "field 'rbFail'");
    view = finder.findRequiredView(source, 2131558736, "field 'rgType'");
    target.rgType = finder.castView(view, 2131558736, "field 'rgType'");
    view = finder.findRequiredView(source, 2131558734, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, 2131558734, "field 'rlTitle'");
    view = finder.findRequiredView(source, 2131558570, "field 'lv'");
    target.lv = finder.castView(view, 2131558570, "field 'lv'");
  }

  /**
   * Every field assigned in bind is cleared here, so the target keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rbAll = null;
    target.rbFail = null;
    target.rgType = null;
    target.rlTitle = null;
    target.lv = null;
  }
}
