/*
 * Click handler that only calls showThirdPanel on the preview activity, which owns all panel
 * switching.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class MediaPreviewThirdClickListener implements View.OnClickListener
{
    /* package */ final MediaPreviewActivity activity;


    MediaPreviewThirdClickListener( MediaPreviewActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        activity.showThirdPanel();
    }
}
