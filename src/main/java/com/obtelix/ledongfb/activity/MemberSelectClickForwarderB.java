/*
 * Second debounced forwarder from MemberSelectActivity$$ViewBinder. DebouncingOnClickListener
 * filters rapid repeat taps, and doClick passes the clicked view on to
 * MemberSelectActivity.onClick, which tells the views apart.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberSelectClickForwarderB extends DebouncingOnClickListener
{
    /* package */ final MemberSelectActivity$$ViewBinder binder;
    /* package */ final MemberSelectActivity activity;


    MemberSelectClickForwarderB( MemberSelectActivity$$ViewBinder binder, MemberSelectActivity activity )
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
