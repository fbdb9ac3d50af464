/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches
 * itself.
 */
package com.obtelix.ledongfb.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener
{
    /* package */ final MemberSelectActivity activity;


    TouchConsumeListener( MemberSelectActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public boolean onTouch( View v, MotionEvent event )
    {
        return true;
    }
}
