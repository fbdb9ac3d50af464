/*
 * Butter Knife debounced click listener for TeamManagerActivity. Each accepted click calls the
 * activity's no-argument onClick, so the clicked view is not passed on.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamManagerDebounceClick extends DebouncingOnClickListener {
  final TeamManagerActivity$$ViewBinder binder;

  final TeamManagerActivity activity;

  TeamManagerDebounceClick(TeamManagerActivity$$ViewBinder binder,
      TeamManagerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
