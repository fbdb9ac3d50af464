package com.obtelix.ledongfb.activity;

import android.view.View;

/**
 * Dialog option that removes a member with state code "9".
 */
class TeamDetailStateSelect9Listener
  implements View.OnClickListener
{
  final TeamDetailActivity activity;

  TeamDetailStateSelect9Listener(TeamDetailActivity paramTeamDetailActivity)
  {
    this.activity = paramTeamDetailActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.removeTeamMember("9");
  }
}
