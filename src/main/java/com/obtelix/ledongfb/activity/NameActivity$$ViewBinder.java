/*
 * Binds NameActivity's title bar, text field and clear button from the inflated layout, and wires
 * the clear button's clicks to target.onClick, which takes no view argument; unbind nulls the
 * three fields again. A missing view makes findRequiredView throw at bind time.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NameActivity$$ViewBinder<T extends com.obtelix.ledongfb.activity.NameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558479, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131558479, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131558765, "field 'mEditText'");
    target.mEditText = finder.castView(view, 2131558765, "field 'mEditText'");
    view = finder.findRequiredView(source, 2131558766, "field 'mButtonClear' and method 'onClick'");
    target.mButtonClear = finder.castView(view, 2131558766, "field 'mButtonClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mEditText = null;
    target.mButtonClear = null;
  }
}
