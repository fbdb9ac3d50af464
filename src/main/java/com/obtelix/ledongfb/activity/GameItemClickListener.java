/*
 * Opens the detail screen for a tapped game row, passing four values read from the activity's
 * list.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GameItemClickListener implements AdapterView.OnItemClickListener {
    final MyGameActivity activity;

    GameItemClickListener(MyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(activity, GameDetailActivity.class);
        // position indexes dataList directly, so the adapter must show dataList in the same order;
        // GameListCallback builds the adapter from that same list.
        intent.putExtra("matchMainId", activity.dataList.get(position).getMatchMainId());
        intent.putExtra("hour", activity.dataList.get(position).getHour());
        intent.putExtra("num", activity.dataList.get(position).getTeamCount());
        intent.putExtra("mount", activity.dataList.get(position).getTeamMount());
        activity.startActivity(intent);
    }
}
