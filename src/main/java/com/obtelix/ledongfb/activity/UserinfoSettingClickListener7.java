/*
 * Seventh debounced settings forwarder. The clicked view is handed unchanged to the activity's
 * common onClick, and ButterKnife ensures a double tap reaches it only once.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserinfoSettingClickListener7 extends DebouncingOnClickListener {
    final UserinfoSettingActivity$$ViewBinder binder;
    final UserinfoSettingActivity activity;

    UserinfoSettingClickListener7(UserinfoSettingActivity$$ViewBinder binder, UserinfoSettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
