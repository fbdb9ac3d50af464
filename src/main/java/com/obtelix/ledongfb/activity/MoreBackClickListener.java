/*
 * Back-button click handler for the more screen; it calls onBackPressed, just as the system back
 * key would.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class MoreBackClickListener implements View.OnClickListener
{
    /* package */ final MoreActivity activity;


    MoreBackClickListener( MoreActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        activity.onBackPressed();
    }
}
