/*
 * Click handler that only calls showSecondPanel on the preview activity, which does the actual
 * panel switching.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class MediaPreviewSecondClickListener implements View.OnClickListener
{
    /* package */ final MediaPreviewActivity activity;


    MediaPreviewSecondClickListener( MediaPreviewActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        activity.showSecondPanel();
    }
}
