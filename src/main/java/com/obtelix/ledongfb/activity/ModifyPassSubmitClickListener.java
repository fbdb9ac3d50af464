/*
 * Submit click handler for the modify-password screen; all validation and sending happen in the
 * activity's checkInput.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class ModifyPassSubmitClickListener implements View.OnClickListener
{
    /* package */ final ModifyPassActivity activity;


    ModifyPassSubmitClickListener( ModifyPassActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        activity.checkInput();
    }
}
