/*
 * Returns the tapped logo to the calling screen. The URL of logos[i] goes into resultIntent under
 * "url", the result is set to RESULT_OK, and the activity closes.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

class TeamLogoItemClickListener implements AdapterView.OnItemClickListener {
  final TeamLogoActivity activity;

  TeamLogoItemClickListener(TeamLogoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    // i indexes activity.logos, the same list TeamLogoListCallback hands to the adapter, so
    // positions line up as long as the adapter keeps that order.
    activity.resultIntent.putExtra("url",
        activity.logos.get(i).getTeamLogoUrl());
    activity.setResult(Activity.RESULT_OK, activity.resultIntent);
    activity.onBackPressed();
  }
}
