/*
 * Binds seven views of a SignJoinActivity to its fields. Clicks on ivBack and btnUnlogin are sent
 * to the activity's single onClick through debouncing listeners. unbind clears all seven fields.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;

public class SignJoinActivity$$ViewBinder<T extends com.obtelix.ledongfb.activity.SignJoinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view is reported as needed
    // by both.
    view = finder.findRequiredView(source, 2131558735, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131558735, "field 'ivBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // rlTitle, tvArea, etArea, llEdit and lv are only assigned. The activity changes the label,
    // hint and visibility of some of them according to the match type.
    view = finder.findRequiredView(source, 2131558734, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, 2131558734, "field 'rlTitle'");
    view = finder.findRequiredView(source, 2131558820, "field 'tvArea'");
    target.tvArea = finder.castView(view, 2131558820, "field 'tvArea'");
    view = finder.findRequiredView(source, 2131558821, "field 'etArea'");
    target.etArea = finder.castView(view, 2131558821, "field 'etArea'");
    view = finder.findRequiredView(source, 2131558819, "field 'llEdit'");
    target.llEdit = finder.castView(view, 2131558819, "field 'llEdit'");
    view = finder.findRequiredView(source, 2131558570, "field 'lv'");
    target.lv = finder.castView(view, 2131558570, "field 'lv'");
    // This is the button whose click makes SignJoinActivity check the chosen team and name and
    // then open the member selection screen.
    view = finder.findRequiredView(source, 2131558818, "field 'btnUnlogin' and method 'onClick'");
    target.btnUnlogin = finder.castView(view, 2131558818, "field 'btnUnlogin'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same seven fields, in the order they were bound.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rlTitle = null;
    target.tvArea = null;
    target.etArea = null;
    target.llEdit = null;
    target.lv = null;
    target.btnUnlogin = null;
  }
}
