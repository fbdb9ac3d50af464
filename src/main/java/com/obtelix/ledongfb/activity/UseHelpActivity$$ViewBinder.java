/*
 * Binds the title bar and six help-topic rows of UseHelpActivity by resource id. Each row gets its
 * own debounced click listener that passes the clicked view to the activity's onClick(View), which
 * tells the rows apart by id. The title bar gets no listener here. unbind clears the seven field
 * references.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;

public class UseHelpActivity$$ViewBinder<T extends com.obtelix.ledongfb.activity.UseHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The activity wires the title bar's left button itself in onCreate, not through this binder.
    view = finder.findRequiredView(source, 2131558962, "field 'mUseHelpTitle'");
    target.mUseHelpTitle = finder.castView(view, 2131558962, "field 'mUseHelpTitle'");
    // The same lookup, cast and listener steps repeat for each row; the listener forwards p0 so
    // that onClick can switch on its id.
    view = finder.findRequiredView(source, 2131558963, "field 'mSignRulesLayout' and method 'onClick'");
    target.mSignRulesLayout = finder.castView(view, 2131558963, "field 'mSignRulesLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131558965, "field 'mPayLayout' and method 'onClick'");
    target.mPayLayout = finder.castView(view, 2131558965, "field 'mPayLayout'");
    // Debouncing helps keep a fast double tap from opening the same help page twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131558967, "field 'mBuyLayout' and method 'onClick'");
    target.mBuyLayout = finder.castView(view, 2131558967, "field 'mBuyLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131558969, "field 'mIntegralLayout' and method 'onClick'");
    target.mIntegralLayout = finder.castView(view, 2131558969, "field 'mIntegralLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131558971, "field 'mCouponLayout' and method 'onClick'");
    target.mCouponLayout = finder.castView(view, 2131558971, "field 'mCouponLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131558973, "field 'mBalanceLayout' and method 'onClick'");
    target.mBalanceLayout = finder.castView(view, 2131558973, "field 'mBalanceLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The listeners set in bind stay attached to the rows; only the activity's references are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.mUseHelpTitle = null;
    target.mSignRulesLayout = null;
    target.mPayLayout = null;
    target.mBuyLayout = null;
    target.mIntegralLayout = null;
    target.mCouponLayout = null;
    target.mBalanceLayout = null;
  }
}
