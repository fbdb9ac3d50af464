/*
 * Binds five views of a ScheduleActivity to its fields and clears the same fields on unbind. Each
 * lookup uses findRequiredView, so binding fails with an error naming the quoted field if the view
 * is absent.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;

public class ScheduleActivity$$ViewBinder<T extends com.obtelix.ledongfb.activity.ScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558573, "field 'mRlNoData'");
    // castView casts the found view to the field's declared type. The id and field name are passed
    // again only for the error message if that cast fails.
    target.mRlNoData = finder.castView(view, 2131558573, "field 'mRlNoData'");
    view = finder.findRequiredView(source, 2131558529, "field 'mLoading'");
    target.mLoading = finder.castView(view, 2131558529, "field 'mLoading'");
    view = finder.findRequiredView(source, 2131558535, "field 'mLine'");
    target.mLine = finder.castView(view, 2131558535, "field 'mLine'");
    view = finder.findRequiredView(source, 2131558538, "field 'mLine1'");
    target.mLine1 = finder.castView(view, 2131558538, "field 'mLine1'");
    view = finder.findRequiredView(source, 2131558816, "field 'mLl2'");
    target.mLl2 = finder.castView(view, 2131558816, "field 'mLl2'");
  }

  /**
   * Nulls exactly the five fields set in bind, so the activity stops holding references to those
   * views.
   */
  @Override public void unbind(T target) {
    target.mRlNoData = null;
    target.mLoading = null;
    target.mLine = null;
    target.mLine1 = null;
    target.mLl2 = null;
  }
}
