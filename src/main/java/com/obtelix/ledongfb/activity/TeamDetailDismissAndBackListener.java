package com.obtelix.ledongfb.activity;

import android.view.View;

/**
 * Closes the settings dialog first and then leaves the screen.
 */
class TeamDetailDismissAndBackListener
  implements View.OnClickListener
{
  final TeamDetailActivity activity;

  TeamDetailDismissAndBackListener(TeamDetailActivity paramTeamDetailActivity)
  {
    this.activity = paramTeamDetailActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.settingDialog.dismiss();
    this.activity.onBackPressed();
  }
}
