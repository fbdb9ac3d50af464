/*
 * Click listener for one GameDetailActivity view, built by the Butter Knife binder; the base class
 * debounces taps, and doClick passes the view to target.onClick.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameDetailClickListener7 extends DebouncingOnClickListener {

    final GameDetailActivity$$ViewBinder binder;
    final GameDetailActivity target;

    GameDetailClickListener7(GameDetailActivity$$ViewBinder binder, GameDetailActivity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
