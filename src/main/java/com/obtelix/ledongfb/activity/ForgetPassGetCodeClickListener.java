/*
 * Forwards each debounced click to ForgetPassActivity.onClick with the clicked view, so that
 * method, not this class, decides what the click does.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPassGetCodeClickListener extends DebouncingOnClickListener {

    final ForgetPassActivity$$ViewBinder binder;
    final ForgetPassActivity target;

    ForgetPassGetCodeClickListener(ForgetPassActivity$$ViewBinder binder, ForgetPassActivity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
