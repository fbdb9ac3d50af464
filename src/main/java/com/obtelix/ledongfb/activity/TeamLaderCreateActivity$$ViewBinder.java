/*
 * Connects an activity instance to its inflated layout. bind looks up each view by id through the
 * finder, casts it to the field's declared type and stores it on the target. For the row layouts
 * and the submit button it also installs a debouncing click listener that forwards to the target's
 * single onClick. unbind clears the same fields. bind has to run after the layout exists and
 * before any field is read, and after unbind every bound field is null again.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class TeamLaderCreateActivity$$ViewBinder<T extends com.obtelix.ledongfb.activity.TeamLaderCreateActivity>  implements ViewBinder<T> {
  /**
   * Each field uses the same two steps. findRequiredView fails with an error carrying the quoted
   * description when the id is absent, and castView fails when the found view is not the field's
   * type. A layout change that drops or retypes a view therefore breaks here at bind time rather
   * than later on a null field. target is final so the anonymous listeners below can capture it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come directly
    // after the lookup of its own view, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, 2131558916, "field 'userinfoTitle'");
    target.userinfoTitle = finder.castView(view, 2131558916, "field 'userinfoTitle'");
    view = finder.findRequiredView(source, 2131558918, "field 'ivTo1'");
    target.ivTo1 = finder.castView(view, 2131558918, "field 'ivTo1'");
    view = finder.findRequiredView(source, 2131558578, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, 2131558578, "field 'ivIcon'");
    // The description names both the field and the method because this view is used twice: it is
    // stored as rlIcon and wired as a click source.
    view = finder.findRequiredView(source, 2131558908, "field 'rlIcon' and method 'onClick'");
    target.rlIcon = finder.castView(view, 2131558908, "field 'rlIcon'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // previous click has run. This keeps a fast double tap from triggering the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, so the id of p0 is the only thing that tells
        // onClick which view was tapped.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558920, "field 'tvStar1'");
    target.tvStar1 = finder.castView(view, 2131558920, "field 'tvStar1'");
    view = finder.findRequiredView(source, 2131558921, "field 'etName'");
    target.etName = finder.castView(view, 2131558921, "field 'etName'");
    view = finder.findRequiredView(source, 2131558919, "field 'rlName' and method 'onClick'");
    target.rlName = finder.castView(view, 2131558919, "field 'rlName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558923, "field 'tvStar2'");
    target.tvStar2 = finder.castView(view, 2131558923, "field 'tvStar2'");
    view = finder.findRequiredView(source, 2131558924, "field 'etIDNumber'");
    target.etIDNumber = finder.castView(view, 2131558924, "field 'etIDNumber'");
    view = finder.findRequiredView(source, 2131558922, "field 'rlIDNumber' and method 'onClick'");
    target.rlIDNumber = finder.castView(view, 2131558922, "field 'rlIDNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558926, "field 'tvStar3'");
    target.tvStar3 = finder.castView(view, 2131558926, "field 'tvStar3'");
    view = finder.findRequiredView(source, 2131558927, "field 'ivTo5'");
    target.ivTo5 = finder.castView(view, 2131558927, "field 'ivTo5'");
    view = finder.findRequiredView(source, 2131558928, "field 'tvSex'");
    target.tvSex = finder.castView(view, 2131558928, "field 'tvSex'");
    // The row container carries the listener, while the TextView inside it (tvSex here) only
    // displays the chosen value and is bound without one.
    view = finder.findRequiredView(source, 2131558925, "field 'rlSex' and method 'onClick'");
    target.rlSex = finder.castView(view, 2131558925, "field 'rlSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558930, "field 'ivTo6'");
    target.ivTo6 = finder.castView(view, 2131558930, "field 'ivTo6'");
    view = finder.findRequiredView(source, 2131558931, "field 'tvAge'");
    target.tvAge = finder.castView(view, 2131558931, "field 'tvAge'");
    view = finder.findRequiredView(source, 2131558929, "field 'rlAge' and method 'onClick'");
    target.rlAge = finder.castView(view, 2131558929, "field 'rlAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558933, "field 'ivTo7'");
    target.ivTo7 = finder.castView(view, 2131558933, "field 'ivTo7'");
    view = finder.findRequiredView(source, 2131558934, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, 2131558934, "field 'tvHeight'");
    view = finder.findRequiredView(source, 2131558932, "field 'rlHeight' and method 'onClick'");
    target.rlHeight = finder.castView(view, 2131558932, "field 'rlHeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558936, "field 'ivTo8'");
    target.ivTo8 = finder.castView(view, 2131558936, "field 'ivTo8'");
    view = finder.findRequiredView(source, 2131558937, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, 2131558937, "field 'tvWeight'");
    view = finder.findRequiredView(source, 2131558935, "field 'rlWeight' and method 'onClick'");
    target.rlWeight = finder.castView(view, 2131558935, "field 'rlWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558939, "field 'ivTo9'");
    target.ivTo9 = finder.castView(view, 2131558939, "field 'ivTo9'");
    view = finder.findRequiredView(source, 2131558940, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, 2131558940, "field 'tvPosition'");
    view = finder.findRequiredView(source, 2131558938, "field 'rlPosition' and method 'onClick'");
    target.rlPosition = finder.castView(view, 2131558938, "field 'rlPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558942, "field 'tvStar4'");
    target.tvStar4 = finder.castView(view, 2131558942, "field 'tvStar4'");
    view = finder.findRequiredView(source, 2131558537, "field 'etPhone'");
    target.etPhone = finder.castView(view, 2131558537, "field 'etPhone'");
    // rlBind is bound as a field only. Unlike the other rows it gets no listener, so taps on it
    // never reach onClick.
    view = finder.findRequiredView(source, 2131558941, "field 'rlBind'");
    target.rlBind = finder.castView(view, 2131558941, "field 'rlBind'");
    // A click on this button is what starts validation and submission in the activity.
    view = finder.findRequiredView(source, 2131558818, "field 'btnUnlogin' and method 'onClick'");
    target.btnUnlogin = finder.castView(view, 2131558818, "field 'btnUnlogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558917, "field 'tvTitleLine'");
    target.tvTitleLine = finder.castView(view, 2131558917, "field 'tvTitleLine'");
    // mLoading is the overlay the activity makes visible while a submit request is running.
    view = finder.findRequiredView(source, 2131558529, "field 'mLoading'");
    target.mLoading = finder.castView(view, 2131558529, "field 'mLoading'");
  }

  /**
   * Nulls exactly the 32 fields that bind assigned, dropping the target's references to the views.
   * The click listeners stay on the views and still hold the target.
   */
  @Override public void unbind(T target) {
    target.userinfoTitle = null;
    target.ivTo1 = null;
    target.ivIcon = null;
    target.rlIcon = null;
    target.tvStar1 = null;
    target.etName = null;
    target.rlName = null;
    target.tvStar2 = null;
    target.etIDNumber = null;
    target.rlIDNumber = null;
    target.tvStar3 = null;
    target.ivTo5 = null;
    target.tvSex = null;
    target.rlSex = null;
    target.ivTo6 = null;
    target.tvAge = null;
    target.rlAge = null;
    target.ivTo7 = null;
    target.tvHeight = null;
    target.rlHeight = null;
    target.ivTo8 = null;
    target.tvWeight = null;
    target.rlWeight = null;
    target.ivTo9 = null;
    target.tvPosition = null;
    target.rlPosition = null;
    target.tvStar4 = null;
    target.etPhone = null;
    target.rlBind = null;
    target.btnUnlogin = null;
    target.tvTitleLine = null;
    target.mLoading = null;
  }
}
