package com.obtelix.ledongfb.adapter;

import android.content.Context;

import com.obtelix.ledongfb.bean.MineEventsResponse;
import com.obtelix.ledongfb.bean.TeamEventsListResponse.RetContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The matches a team takes part in, in the rows MineEventsAdapter shows one's own matches in;
 * setData replaces them.
 */
public class TeamEventsListAdapter extends MineEventsAdapter {
    /**
     * This is the same list instance the parent displays. It must be changed in place and never
     * reassigned, or the parent would keep showing the old list.
     */
    private final List<MineEventsResponse.RetContentBean> events;

    public TeamEventsListAdapter(Context context) {
        this(context, new ArrayList<MineEventsResponse.RetContentBean>());
    }

    /**
     * The list is created once and shared, so that setData can fill the list the parent reads.
     */
    private TeamEventsListAdapter(Context context, List<MineEventsResponse.RetContentBean> events) {
        super(context, events);
        this.events = events;
    }

    /**
     * Clears first, so each call replaces the rows rather than appending a page.
     */
    public void setData(ArrayList<RetContentBean> events) {
        this.events.clear();
        this.events.addAll(events);
        notifyDataSetChanged();
    }
}
