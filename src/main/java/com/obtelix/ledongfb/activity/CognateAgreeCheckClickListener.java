/*
 * Forwards each click that Butter Knife's debouncing lets through to CognateActivity.onClick with
 * the clicked view, so that method decides what happens.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CognateAgreeCheckClickListener extends DebouncingOnClickListener {
    final CognateActivity$$ViewBinder binder;
    final CognateActivity activity;

    CognateAgreeCheckClickListener(CognateActivity$$ViewBinder viewBinder, CognateActivity cognateActivity) {
        binder = viewBinder;
        activity = cognateActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
