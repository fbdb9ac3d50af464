/*
 * From the main screen's dialog, this closes the dialog first and then starts LiveActivity; the
 * intent carries no extras.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

class LiveEntryClickListener implements View.OnClickListener
{
    /* package */ final MainActivity activity;


    /*package*/ LiveEntryClickListener( MainActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        activity.dialog.dismiss();
        Intent intent = new Intent( activity, LiveActivity.class );
        activity.startActivity( intent );
    }
}
