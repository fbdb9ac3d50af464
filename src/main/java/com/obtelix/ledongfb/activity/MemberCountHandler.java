/*
 * Handler that keeps the member-select count label in step with messages. A what of 0 lowers
 * selectCount by one, a what of 1 raises it, and other codes are ignored.
 */
package com.obtelix.ledongfb.activity;

import android.os.Handler;
import android.os.Message;

class MemberCountHandler extends Handler
{
    /* package */ final MemberSelectActivity activity;


    MemberCountHandler( MemberSelectActivity activity )
    {
        super();
        this.activity = activity;
    }


    @Override
    public void handleMessage( Message msg )
    {
        switch( msg.what )
        {
            case 0:
                // Example: with selectCount at 3, a what 0 message makes it 2 and the label shows
                // ( 2 /人).
                --activity.selectCount;
                activity.tvNum.setText( "( " + activity.selectCount + " /人)" );
                break;

            case 1:
                ++activity.selectCount;
                activity.tvNum.setText( "( " + activity.selectCount + " /人)" );
                break;

            default:

                break;
        }

    }
}
