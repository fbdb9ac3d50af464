/*
 * Binds the back image, title layout and member list of TeamMembersActivity by resource id, routes
 * back-image clicks to its onClick through a debounced listener, and clears the three fields in
 * unbind.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;

public class TeamMembersActivity$$ViewBinder<T extends com.obtelix.ledongfb.activity.TeamMembersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558735, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131558735, "field 'ivBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, 2131558734, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, 2131558734, "field 'rlTitle'");
    // The layout view at this id must be a ListView or a subclass of it, or the cast fails.
    view = finder.findRequiredView(source, 2131558570, "field 'lv'");
    target.lv = finder.castView(view, 2131558570, "field 'lv'");
  }

  /**
   * Only the field references are cleared; the listener stays on the back view.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rlTitle = null;
    target.lv = null;
  }
}
