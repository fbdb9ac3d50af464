package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obtelix.ledongfb.bean.TeamEventsListResponse;

/**
 * Opens the detail screen for the tapped event and passes along its id, hour, team count and
 * mount.
 */
class TeamEventsItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TeamEventsActivity activity;

  TeamEventsItemClickListener(TeamEventsActivity paramTeamEventsActivity)
  {
    this.activity = paramTeamEventsActivity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent intent = new Intent(this.activity, GameDetailActivity.class);
    // The tapped position is used directly as an index into events, so events must be in the same
    // order as the adapter's data.
    intent.putExtra("matchMainId", ((TeamEventsListResponse.RetContentBean)this.activity.events.get(paramInt)).getMatchMainId());
    intent.putExtra("hour", ((TeamEventsListResponse.RetContentBean)this.activity.events.get(paramInt)).getHour());
    intent.putExtra("num", ((TeamEventsListResponse.RetContentBean)this.activity.events.get(paramInt)).getTeamCount());
    intent.putExtra("mount", ((TeamEventsListResponse.RetContentBean)this.activity.events.get(paramInt)).getTeamMount());
    this.activity.startActivity(intent);
  }
}
