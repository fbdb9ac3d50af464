/*
 * Opens the detail screen for a tapped game, copying the match id, hour, getTeamNum and
 * getTeamMount values of the game at that row into the intent extras.
 */
package com.obtelix.ledongfb.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obtelix.ledongfb.activity.GameDetailActivity;

class GameItemClickListener implements AdapterView.OnItemClickListener {
    final GameListFragment fragment;
    GameItemClickListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), GameDetailActivity.class);
        // The position indexes the fragment's games list directly, so that list must stay in step
        // with the adapter's rows. GameListFragment always clears both together.
        intent.putExtra("matchMainId",fragment.games.get(position).getMatchMainId());
        intent.putExtra("hour",fragment.games.get(position).getHour());
        intent.putExtra("num",fragment.games.get(position).getTeamNum());
        intent.putExtra("mount",fragment.games.get(position).getTeamMount());
        fragment.startActivity(intent);
    }
}
