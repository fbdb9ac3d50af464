/*
 * Second Butter Knife click listener with the same body as SignJoinClickListener: each debounced
 * click goes, with its view, to SignJoinActivity.onClick(view).
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignJoinClickListenerAlt extends DebouncingOnClickListener {
    final SignJoinActivity$$ViewBinder binder;
    final SignJoinActivity activity;

    SignJoinClickListenerAlt(SignJoinActivity$$ViewBinder binder, SignJoinActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
