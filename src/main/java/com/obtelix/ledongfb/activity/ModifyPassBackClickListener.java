/*
 * Back-button click handler for the modify-password screen; it delegates to onBackPressed, the
 * same path the system back key takes.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class ModifyPassBackClickListener implements View.OnClickListener
{
    /* package */ final ModifyPassActivity activity;


    ModifyPassBackClickListener( ModifyPassActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        activity.onBackPressed();
    }
}
