package com.obtelix.ledongfb.adapter;

import android.content.Context;

import com.obtelix.ledongfb.bean.TeamBattleListResponse.RetContentBean;

import java.util.ArrayList;

/**
 * A team's battles, in the rows ScheduleAdapter shows a round's fixtures in; pages are appended by
 * addItems. viewType is the tab the list belongs to (1 all battles, 2 my battles); the rows look
 * alike in both.
 */
public class TeamBattleListAdapter extends ScheduleAdapter {

    /**
     * viewType is not kept, because both tabs use the same rows.
     */
    public TeamBattleListAdapter(Context context, int viewType) {
        super(context);
    }

    /**
     * Appends without notifying, as appendData does; the caller calls notifyDataSetChanged.
     */
    public void addItems(ArrayList<RetContentBean> data) {
        appendData(data);
    }
}
