/*
 * Opens GameDetailActivity for the tapped row, passing matchMainId, hour, the team count as "num"
 * and the team mount as "mount", all read from the activity's events.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TeamEventsItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TeamEventsActivity activity;

  TeamEventsItemClickListener(TeamEventsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent(this.activity, GameDetailActivity.class);
    // position indexes activity.events directly, so events must match what the adapter shows;
    // TeamEventsListCallback replaces both together.
    intent.putExtra("matchMainId", this.activity.events.get(position).getMatchMainId());
    intent.putExtra("hour", this.activity.events.get(position).getHour());
    intent.putExtra("num", this.activity.events.get(position).getTeamCount());
    intent.putExtra("mount", this.activity.events.get(position).getTeamMount());
    this.activity.startActivity(intent);
  }
}
