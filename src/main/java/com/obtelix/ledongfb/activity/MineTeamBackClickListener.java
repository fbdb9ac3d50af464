/*
 * Back-button click handler for the my-teams screen; it defers to onBackPressed, the same path the
 * system back key takes.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class MineTeamBackClickListener implements View.OnClickListener
{
    /* package */ final MineTeamActivity activity;


    MineTeamBackClickListener( MineTeamActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        activity.onBackPressed();
    }
}
