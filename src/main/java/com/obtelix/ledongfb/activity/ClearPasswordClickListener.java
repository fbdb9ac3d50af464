/*
 * Click handler that empties the modify-password screen's new-password field in place, through its
 * editable text.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class ClearPasswordClickListener implements View.OnClickListener
{
    /* package */ final ModifyPassActivity activity;


    ClearPasswordClickListener( ModifyPassActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        activity.newPassEdit.getText().clear();
    }
}
