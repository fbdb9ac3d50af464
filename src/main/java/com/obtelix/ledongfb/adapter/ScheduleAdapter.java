/*
 * Backs a list with fixture rows built from ScheduleResponse beans and fills each row through a
 * FixtureViewHolder. Items accumulate page by page through appendData and are all dropped by
 * clearItems. getView recycles rows by keeping the holder in each view's tag.
 * TeamBattleListAdapter reuses it for battle rows.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.ScheduleResponse.RetContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixtures of one round: date, venue, both teams and their scores. Pages are appended as they
 * arrive; clearItems (or clearData) empties the list before a reload.
 */
public class ScheduleAdapter extends BaseAdapter {
    private Context context;
    /**
     * Every page appended so far, in arrival order.
     */
    private List<RetContentBean> items = new ArrayList<>();

    public ScheduleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify the list; the new rows only appear after the next notifyDataSetChanged.
     */
    public void appendData(ArrayList<? extends RetContentBean> data) {
        items.addAll(data);
    }

    public void clearItems() {
        items.clear();
        // Notifies at once, so the list shows empty before a reload arrives.
        notifyDataSetChanged();
    }

    /**
     * Same effect as clearItems, under a second name.
     */
    public void clearData() {
        clearItems();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FixtureViewHolder holder;
        // A new row is inflated only when there is no view to recycle. Otherwise the holder kept
        // in the tag is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_schedule, parent, false);
            holder = new FixtureViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (FixtureViewHolder) view.getTag();
        }
        RetContentBean item = items.get(position);
        // The host team fills the left side and the guest team the right.
        holder.bind(context, item.getVsTime(), item.getSiteName(), item.getHostTeamName(), item.getHostTeamLogo(),
                item.getHostScore(), item.getGuestTeamName(), item.getGuestTeamLogo(), item.getGuestScore());
        return view;
    }
}
