package com.obtelix.ledongfb.activity;

import android.view.View;

/**
 * Dialog button that only closes the settings dialog.
 */
class TeamDetailDismissListener
  implements View.OnClickListener
{
  final TeamDetailActivity activity;

  TeamDetailDismissListener(TeamDetailActivity paramTeamDetailActivity)
  {
    this.activity = paramTeamDetailActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.settingDialog.dismiss();
  }
}
