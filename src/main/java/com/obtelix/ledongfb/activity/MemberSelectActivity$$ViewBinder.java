/*
 * Binds MemberSelectActivity's view fields to views looked up by numeric id in the source, and
 * routes taps on two of those views to the activity's onClick through debounced listeners. unbind
 * nulls the same eight fields so the activity lets go of the views. bind has to run after the
 * layout is in place, because every lookup is required and fails when its view is absent.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MemberSelectActivity$$ViewBinder<T extends MemberSelectActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The single view found here is both cast into ivBack and given the click listener, so the
    // field and the listener share one view.
    view = finder.findRequiredView(source, 2131558735, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131558735, "field 'ivBack'");
    // DebouncingOnClickListener passes a click on as doClick and drops clicks that arrive right
    // after it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558739, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, 2131558739, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields need no listener, so the lookup and the cast are chained. The quoted
    // description goes into the error message if either step fails.
    target.rlTitle = finder.castView(finder.findRequiredView(source, 2131558734, "field 'rlTitle'"), 2131558734, "field 'rlTitle'");
    target.lv = finder.castView(finder.findRequiredView(source, 2131558570, "field 'lv'"), 2131558570, "field 'lv'");
    target.cbBox = finder.castView(finder.findRequiredView(source, 2131558742, "field 'cbBox'"), 2131558742, "field 'cbBox'");
    target.tvNum = finder.castView(finder.findRequiredView(source, 2131558741, "field 'tvNum'"), 2131558741, "field 'tvNum'");
    target.llSelectNum = finder.castView(finder.findRequiredView(source, 2131558740, "field 'llSelectNum'"), 2131558740, "field 'llSelectNum'");
    target.mLoading = finder.castView(finder.findRequiredView(source, 2131558529, "field 'mLoading'"), 2131558529, "field 'mLoading'");
  }

  /**
   * The fields are cleared in the same set that bind filled.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvSubmit = null;
    target.rlTitle = null;
    target.lv = null;
    target.cbBox = null;
    target.tvNum = null;
    target.llSelectNum = null;
    target.mLoading = null;
  }
}
