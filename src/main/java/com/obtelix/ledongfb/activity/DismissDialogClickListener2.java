/*
 * Click handler on the more screen whose only action is to dismiss the activity's shared dialog.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener
{
    /* package */ final MoreActivity activity;


    DismissDialogClickListener2( MoreActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        activity.dialog.dismiss();
    }
}
