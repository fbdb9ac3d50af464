/*
 * Fifth debounced forwarder for MoreActivity. The butterknife base class ignores clicks that
 * arrive before the previous one is handled, and doClick forwards the view to
 * MoreActivity.onClick.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreItemClickForwarderE extends DebouncingOnClickListener
{
    /* package */ final MoreActivity$$ViewBinder binder;
    /* package */ final MoreActivity activity;


    MoreItemClickForwarderE( MoreActivity$$ViewBinder binder, MoreActivity activity )
    {
        super();
        this.binder = binder;
        this.activity = activity;
    }


    @Override
    public void doClick( View view )
    {
        activity.onClick( view );
    }
}
