/*
 * Handler for stream-statistics messages on the preview screen; it reads the FR, VBR, ABR and TBR
 * ints from the message's data Bundle into locals.
 */
package com.obtelix.ledongfb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class StreamInfoHandler extends Handler
{
    /* package */ final MediaPreviewActivity activity;


    StreamInfoHandler( MediaPreviewActivity activity )
    {
        super();
        this.activity = activity;
    }


    @Override
    public void handleMessage( Message msg )
    {
        super.handleMessage( msg );
        // getData creates an empty Bundle if none was set, and getInt returns 0 for a missing key,
        // so absent values read as 0.
        Bundle streamInfo = msg.getData();
        int FR = streamInfo.getInt( "FR" );
        int VBR = streamInfo.getInt( "VBR" );
        int ABR = streamInfo.getInt( "ABR" );
        int TBR = streamInfo.getInt( "TBR" );
    }
}
