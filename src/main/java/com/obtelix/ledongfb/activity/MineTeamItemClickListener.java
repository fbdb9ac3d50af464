/*
 * Opens TeamDetailActivity for the tapped team. The team's id is looked up in activity.teams by
 * row position and passed as the teamId extra.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MineTeamItemClickListener implements AdapterView.OnItemClickListener
{
    /* package */ final MineTeamActivity activity;


    MineTeamItemClickListener( MineTeamActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id )
    {
        //团队主页
        Intent intent = new Intent( activity, TeamDetailActivity.class );
        // The id is also kept in the activity's filterText field before it is put in the intent.
        activity.filterText = activity.teams.get( position ).getTeamId();
        intent.putExtra( "teamId", activity.filterText );
        activity.startActivity( intent );
    }
}
