/*
 * Back-button click handler for the message screen; it calls onBackPressed so it behaves like the
 * system back key.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class MessageBackClickListener implements View.OnClickListener
{
    /* package */ final MessageActivity activity;


    MessageBackClickListener( MessageActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        activity.onBackPressed();
    }
}
