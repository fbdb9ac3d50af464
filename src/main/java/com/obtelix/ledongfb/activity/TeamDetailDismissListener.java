/*
 * Dismisses the activity's settingDialog on click and does nothing else, so the activity itself
 * stays open.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class TeamDetailDismissListener
  implements View.OnClickListener
{
  final TeamDetailActivity activity;

  TeamDetailDismissListener(TeamDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.settingDialog.dismiss();
  }
}
