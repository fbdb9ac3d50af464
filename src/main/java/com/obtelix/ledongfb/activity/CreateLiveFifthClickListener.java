/*
 * Debounced click listener for one view of CreateLiveActivity. The ButterKnife base class drops
 * rapid repeated clicks, and doClick hands the view to the activity's onClick handler.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateLiveFifthClickListener extends DebouncingOnClickListener {
	private final CreateLiveActivity$$ViewBinder binder;
	private final CreateLiveActivity activity;

	CreateLiveFifthClickListener(CreateLiveActivity$$ViewBinder binder, CreateLiveActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override public void doClick(View view) {
		activity.onClick(view);
	}
}
