/*
 * Click handler whose only action is to dismiss the more screen's shared dialog; no other state is
 * touched.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class CancelDialogClickListener2 implements View.OnClickListener
{
    /* package */ final MoreActivity activity;


    CancelDialogClickListener2( MoreActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        activity.dialog.dismiss();
    }
}
