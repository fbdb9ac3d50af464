/*
 * Binds five views of a SearchTeamActivity to its fields and sends clicks on the back icon and the
 * search text to the activity's single onClick. unbind clears the same five fields.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;

public class SearchTeamActivity$$ViewBinder<T extends com.obtelix.ledongfb.activity.SearchTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558735, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131558735, "field 'ivBack'");
    // A debouncing listener drops a click that comes before the previous one has been reset on the
    // main thread, so a quick double tap calls onClick once. Both click-bound views share one
    // onClick, which has to tell them apart by view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558960, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, 2131558960, "field 'tvSearch'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The search field, list and refresh layout are only assigned; they get no click handling
    // here.
    view = finder.findRequiredView(source, 2131558961, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558961, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131558570, "field 'lv'");
    target.lv = finder.castView(view, 2131558570, "field 'lv'");
    view = finder.findRequiredView(source, 2131558569, "field 'bgaRefresh'");
    target.bgaRefresh = finder.castView(view, 2131558569, "field 'bgaRefresh'");
  }

  /**
   * Nulls exactly the fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.lv = null;
    target.bgaRefresh = null;
  }
}
