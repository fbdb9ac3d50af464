package com.obtelix.ledongfb.activity;

import android.view.View;

/**
 * Forwards a click to the activity's removeTeamMember with the fixed code "9"; the sibling
 * listener passes "3".
 */
class TeamDetailStateSelect9Listener
  implements View.OnClickListener
{
  final TeamDetailActivity activity;

  TeamDetailStateSelect9Listener(TeamDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.removeTeamMember("9");
  }
}
