/*
 * Connects a TeamMemberCardActivity instance to the views of its inflated layout. bind looks up
 * each required view by resource id, casts it to the type of the target field and stores it, and
 * wires the back image to the activity's onClick. unbind clears every field that bind set, so the
 * activity stops holding those views. bind must run after the layout is inflated and before any of
 * the fields are read.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Bounding T by the activity type lets a subclass reuse this binder; the fields it writes must
 * stay non-private for these direct assignments to compile.
 */
public class TeamMemberCardActivity$$ViewBinder<T extends com.obtelix.ledongfb.activity.TeamMemberCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Assignments run in layout order; if a lookup fails, ButterKnife throws with the quoted
   * description, and the fields after it stay unset while the earlier ones keep their views.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view, failing when the id is absent, then casts it to the field's
    // declared type, failing with the same description on a type mismatch.
    view = finder.findRequiredView(source, 2131558850, "field 'ivBlur'");
    target.ivBlur = finder.castView(view, 2131558850, "field 'ivBlur'");
    view = finder.findRequiredView(source, 2131558735, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131558735, "field 'ivBack'");
    // The debouncing listener ignores clicks that arrive in quick succession before the previous
    // one has been handled.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is dropped here because the activity's onClick takes no argument.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, 2131558945, "field 'tvCard'");
    target.tvCard = finder.castView(view, 2131558945, "field 'tvCard'");
    view = finder.findRequiredView(source, 2131558578, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, 2131558578, "field 'ivIcon'");
    view = finder.findRequiredView(source, 2131558947, "field 'tvName'");
    target.tvName = finder.castView(view, 2131558947, "field 'tvName'");
    view = finder.findRequiredView(source, 2131558948, "field 'ivSex'");
    target.ivSex = finder.castView(view, 2131558948, "field 'ivSex'");
    view = finder.findRequiredView(source, 2131558854, "field 'llName'");
    target.llName = finder.castView(view, 2131558854, "field 'llName'");
    view = finder.findRequiredView(source, 2131558940, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, 2131558940, "field 'tvPosition'");
    view = finder.findRequiredView(source, 2131558931, "field 'tvAge'");
    target.tvAge = finder.castView(view, 2131558931, "field 'tvAge'");
    view = finder.findRequiredView(source, 2131558934, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, 2131558934, "field 'tvHeight'");
    view = finder.findRequiredView(source, 2131558937, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, 2131558937, "field 'tvWeight'");
    view = finder.findRequiredView(source, 2131558949, "field 'llMenu'");
    target.llMenu = finder.castView(view, 2131558949, "field 'llMenu'");
    view = finder.findRequiredView(source, 2131558944, "field 'rlCard'");
    target.rlCard = finder.castView(view, 2131558944, "field 'rlCard'");
    view = finder.findRequiredView(source, 2131558952, "field 'ivJoined'");
    target.ivJoined = finder.castView(view, 2131558952, "field 'ivJoined'");
    view = finder.findRequiredView(source, 2131558953, "field 'tvJoined'");
    target.tvJoined = finder.castView(view, 2131558953, "field 'tvJoined'");
    view = finder.findRequiredView(source, 2131558951, "field 'llJoined'");
    target.llJoined = finder.castView(view, 2131558951, "field 'llJoined'");
    view = finder.findRequiredView(source, 2131558630, "field 'tvLine'");
    target.tvLine = finder.castView(view, 2131558630, "field 'tvLine'");
    // lvJoined and lvTeam are cast to the activity's CustomListView fields, so the layout must
    // declare that widget type at these ids.
    view = finder.findRequiredView(source, 2131558954, "field 'lvJoined'");
    target.lvJoined = finder.castView(view, 2131558954, "field 'lvJoined'");
    view = finder.findRequiredView(source, 2131558950, "field 'rlJoined'");
    target.rlJoined = finder.castView(view, 2131558950, "field 'rlJoined'");
    view = finder.findRequiredView(source, 2131558957, "field 'ivTeam'");
    target.ivTeam = finder.castView(view, 2131558957, "field 'ivTeam'");
    view = finder.findRequiredView(source, 2131558958, "field 'tvTeam'");
    target.tvTeam = finder.castView(view, 2131558958, "field 'tvTeam'");
    view = finder.findRequiredView(source, 2131558956, "field 'llTeam'");
    target.llTeam = finder.castView(view, 2131558956, "field 'llTeam'");
    view = finder.findRequiredView(source, 2131558563, "field 'tvLine1'");
    target.tvLine1 = finder.castView(view, 2131558563, "field 'tvLine1'");
    view = finder.findRequiredView(source, 2131558959, "field 'lvTeam'");
    target.lvTeam = finder.castView(view, 2131558959, "field 'lvTeam'");
    view = finder.findRequiredView(source, 2131558955, "field 'rlTeam'");
    target.rlTeam = finder.castView(view, 2131558955, "field 'rlTeam'");
    view = finder.findRequiredView(source, 2131558946, "field 'mIvIconBg'");
    target.mIvIconBg = finder.castView(view, 2131558946, "field 'mIvIconBg'");
    view = finder.findRequiredView(source, 2131558908, "field 'mRlIcon'");
    target.mRlIcon = finder.castView(view, 2131558908, "field 'mRlIcon'");
    view = finder.findRequiredView(source, 2131558903, "field 'mTvNoEvents'");
    target.mTvNoEvents = finder.castView(view, 2131558903, "field 'mTvNoEvents'");
  }

  /**
   * Nulls every field that bind assigned, so the views can be released with the layout; only the
   * references are cleared, and the click listener stays on the back view.
   */
  @Override public void unbind(T target) {
    target.ivBlur = null;
    target.ivBack = null;
    target.tvCard = null;
    target.ivIcon = null;
    target.tvName = null;
    target.ivSex = null;
    target.llName = null;
    target.tvPosition = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.llMenu = null;
    target.rlCard = null;
    target.ivJoined = null;
    target.tvJoined = null;
    target.llJoined = null;
    target.tvLine = null;
    target.lvJoined = null;
    target.rlJoined = null;
    target.ivTeam = null;
    target.tvTeam = null;
    target.llTeam = null;
    target.tvLine1 = null;
    target.lvTeam = null;
    target.rlTeam = null;
    target.mIvIconBg = null;
    target.mRlIcon = null;
    target.mTvNoEvents = null;
  }
}
