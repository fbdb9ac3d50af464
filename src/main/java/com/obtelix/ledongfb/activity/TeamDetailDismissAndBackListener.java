/*
 * Dismisses the activity's settingDialog and then runs its back action through onBackPressed, in
 * that order.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class TeamDetailDismissAndBackListener
  implements View.OnClickListener
{
  final TeamDetailActivity activity;

  TeamDetailDismissAndBackListener(TeamDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.settingDialog.dismiss();
    this.activity.onBackPressed();
  }
}
