/*
 * Butter Knife click listener that hands each debounced click, with its view, to
 * SignJoinActivity.onClick(view).
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignJoinClickListener extends DebouncingOnClickListener {
    final SignJoinActivity$$ViewBinder binder;
    final SignJoinActivity activity;

    SignJoinClickListener(SignJoinActivity$$ViewBinder binder, SignJoinActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
