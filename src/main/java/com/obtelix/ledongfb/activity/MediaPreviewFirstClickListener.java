/*
 * Click handler that only calls showFirstPanel on the preview activity, which owns all panel
 * switching.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class MediaPreviewFirstClickListener implements View.OnClickListener
{
    /* package */ final MediaPreviewActivity activity;


    MediaPreviewFirstClickListener( MediaPreviewActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        activity.showFirstPanel();
    }
}
