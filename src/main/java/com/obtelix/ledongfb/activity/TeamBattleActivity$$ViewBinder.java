/*
 * Binds TeamBattleActivity's view fields to views looked up by resource id in the source, and
 * releases them on unbind. bind requires every view to be present, casts each to its field type,
 * and gives the back icon a click listener that calls target.onClick(). unbind nulls the same
 * seven fields that bind set.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

public class TeamBattleActivity$$ViewBinder<T extends com.obtelix.ledongfb.activity.TeamBattleActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message raised when this view is missing, so it
    // names both the field and the click method bound to it.
    view = finder.findRequiredView(source, 2131558735, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131558735, "field 'ivBack'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one fast
    // double tap triggers onClick() once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    target.rbAll = finder.castView(finder.findRequiredView(source, 2131558737, "field 'rbAll'"), 2131558737, "field 'rbAll'");
    target.rbFail = finder.castView(finder.findRequiredView(source, 2131558738, "field 'rbFail'"), 2131558738, "field 'rbFail'");
    target.rgType = finder.castView(finder.findRequiredView(source, 2131558736, "field 'rgType'"), 2131558736, "field 'rgType'");
    target.rlTitle = finder.castView(finder.findRequiredView(source, 2131558734, "field 'rlTitle'"), 2131558734, "field 'rlTitle'");
    target.lv = finder.castView(finder.findRequiredView(source, 2131558570, "field 'lv'"), 2131558570, "field 'lv'");
    target.bgaRefresh = finder.castView(finder.findRequiredView(source, 2131558569, "field 'bgaRefresh'"), 2131558569, "field 'bgaRefresh'");
  }

  /**
   * Must clear every field set in bind so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rbAll = null;
    target.rbFail = null;
    target.rgType = null;
    target.rlTitle = null;
    target.lv = null;
    target.bgaRefresh = null;
  }
}
