/*
 * Debounced click handler that hands the clicked view to the help activity's onClick, so one
 * method can serve several bound views. Repeat clicks are dropped.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UseHelpClickListener extends DebouncingOnClickListener {
    final UseHelpActivity$$ViewBinder binder;
    final UseHelpActivity activity;

    UseHelpClickListener(UseHelpActivity$$ViewBinder binder, UseHelpActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
