/*
 * Opens TeamDetailActivity for the tapped row and passes that team's id from fragment.teamList as
 * the "teamId" extra.
 */
package com.obtelix.ledongfb.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.obtelix.ledongfb.activity.TeamDetailActivity;

class TeamItemClickListener implements AdapterView.OnItemClickListener {

    final BallTeamFragment fragment;

    TeamItemClickListener(BallTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(fragment.getActivity(), TeamDetailActivity.class);
        // The position indexes teamList directly, so teamList must hold the same items in the same
        // order as the adapter's rows.
        i.putExtra("teamId", fragment.teamList.get(position).getTeamId());
        Log.i("Tag",fragment.teamList.get(position).getTeamId());
        fragment.startActivity(i);
    }
}
