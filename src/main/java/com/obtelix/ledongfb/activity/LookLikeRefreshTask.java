/*
 * Runnable that clears the preview menu and its items, asks for fresh data, and then reposts
 * itself on the handler to run again every 5000 ms.
 */
package com.obtelix.ledongfb.activity;

class LookLikeRefreshTask implements Runnable
{
    /* package */ final MediaPreviewActivity activity;


    LookLikeRefreshTask( MediaPreviewActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void run()
    {
        activity.menuView.clear();
        activity.menuItems.clear();
        activity.refreshData();

        activity.handler.postDelayed( this, 5000L );
    }
}
