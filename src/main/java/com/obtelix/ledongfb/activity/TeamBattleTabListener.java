/*
 * Switches TeamBattleActivity between its two tabs; each tab resets page to 1, sets viewType and
 * type, and reloads into a fresh adapter.
 */
package com.obtelix.ledongfb.activity;

import android.widget.RadioGroup;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.TeamBattleListAdapter;

class TeamBattleTabListener implements RadioGroup.OnCheckedChangeListener {
    final TeamBattleActivity activity;

    TeamBattleTabListener(TeamBattleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch(checkedId) {
            case R.id.rb_all:
                this.activity.viewType = 1;
                this.activity.page = 1;
                this.activity.type = "2";
                // The new adapter is assigned before loadTeamBattles(), so TeamBattleListCallback,
                // which reads activity.adapter when its response is handled, adds results to it
                // instead of the previous tab's list.
                this.activity.adapter = new TeamBattleListAdapter(this.activity, this.activity.viewType);
                this.activity.loadTeamBattles();
                break;
            case R.id.rb_fail:
                this.activity.viewType = 2;
                this.activity.page = 1;
                this.activity.type = "3";
                this.activity.adapter = new TeamBattleListAdapter(this.activity, this.activity.viewType);
                this.activity.loadTeamBattles();
        }

        // For any other checkedId nothing is changed and the current adapter is set again.
        this.activity.lv.setAdapter(this.activity.adapter);
    }
}
