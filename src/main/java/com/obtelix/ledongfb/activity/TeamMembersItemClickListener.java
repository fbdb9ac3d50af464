/*
 * Opens a member's card when a row in the team members list is tapped. It copies that member's
 * profile fields into intent extras for TeamMemberCardActivity.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TeamMembersItemClickListener implements AdapterView.OnItemClickListener {
    final TeamMembersActivity activity;

    TeamMembersItemClickListener(TeamMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.teamMembers directly, so that list must match the adapter's
        // rows, as TeamMembersLoadCallback keeps it. Extra keys such as "adePosition" must match
        // what the card activity reads.
        Intent intent = new Intent(activity, TeamMemberCardActivity.class);
        intent.putExtra("playerId", activity.teamMembers.get(position).getUserId());
        intent.putExtra("imgurl", activity.teamMembers.get(position).getHeadIcon());
        intent.putExtra("name", activity.teamMembers.get(position).getRealName());
        intent.putExtra("sex", activity.teamMembers.get(position).getSex());
        intent.putExtra("adePosition", activity.teamMembers.get(position).getAdeptPlace());
        intent.putExtra("age", activity.teamMembers.get(position).getAge());
        intent.putExtra("height", activity.teamMembers.get(position).getHeight());
        intent.putExtra("weight", activity.teamMembers.get(position).getWeight());
        activity.startActivity(intent);
    }
}
