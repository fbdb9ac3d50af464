package com.obtelix.ledongfb.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that forwards every click to PersonalFragment.onClick, which picks the
 * action by view.
 */
class PersonalConcernClickListener extends DebouncingOnClickListener {
    final PersonalFragment$$ViewBinder binder;
    final PersonalFragment fragment;

    PersonalConcernClickListener(PersonalFragment$$ViewBinder binder, PersonalFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Taps reach here only past the debounce, so a fast second tap is lost; fragment is called
     * without checking for null.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
