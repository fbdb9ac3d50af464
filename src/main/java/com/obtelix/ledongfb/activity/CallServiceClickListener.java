/*
 * Click handler on the more screen that places a call to a fixed service number through
 * PhoneCaller, then closes the activity's dialog.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import com.obtelix.ledongfb.session.PhoneCaller;

class CallServiceClickListener implements View.OnClickListener
{
    /* package */ final MoreActivity activity;


    CallServiceClickListener( MoreActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        new PhoneCaller( activity ).callPhone( "400-000-0000" );
        activity.dialog.dismiss();
    }
}
