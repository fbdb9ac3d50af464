package com.obtelix.ledongfb.activity;

import android.view.View;

/**
 * Forwards a click to the activity's removeTeamMember with the fixed code "3"; the sibling
 * listener passes "9".
 */
class TeamDetailStateSelect3Listener
  implements View.OnClickListener
{
  final TeamDetailActivity activity;

  TeamDetailStateSelect3Listener(TeamDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.removeTeamMember("3");
  }
}
