/*
 * Click listener for BallTeamFragment that gets debounced clicks through ButterKnife's
 * DebouncingOnClickListener and sends them to the fragment, keeping the binder and fragment it was
 * built with.
 */
package com.obtelix.ledongfb.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BallTeamClickListener4 extends DebouncingOnClickListener {
    final BallTeamFragment$$ViewBinder binder;
    final BallTeamFragment fragment;

    BallTeamClickListener4(BallTeamFragment$$ViewBinder binder, BallTeamFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is forwarded unchanged, and the fragment's shared onClick uses it to
        // decide what to do.
        this.fragment.onClick(view);
    }
}
