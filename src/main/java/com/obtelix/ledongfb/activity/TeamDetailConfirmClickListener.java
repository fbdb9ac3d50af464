/*
 * On a confirm click, calls quitTeam on the activity first and then dismisses its settingDialog;
 * TeamQuitResponseCallback dismisses that dialog again later.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class TeamDetailConfirmClickListener
  implements View.OnClickListener
{
  final TeamDetailActivity activity;

  TeamDetailConfirmClickListener(TeamDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.quitTeam();
    this.activity.settingDialog.dismiss();
  }
}
