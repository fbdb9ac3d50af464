package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.TeamBattleListResponse.RetContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's battles, one item_schedule row each; pages are appended by addItems. viewType is the
 * tab the list belongs to (1 all battles, 2 my battles); the rows look alike in both.
 */
public class TeamBattleListAdapter extends BaseAdapter {
    private Context context;
    private int viewType;
    private List<RetContentBean> items = new ArrayList<>();

    public TeamBattleListAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    public void addItems(ArrayList<RetContentBean> data) {
        items.addAll(data);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_schedule, parent, false);
            holder = new FixtureViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (FixtureViewHolder) view.getTag();
        }
        RetContentBean item = items.get(position);
        holder.bind(context, item.getVsTime(), item.getSiteName(), item.getHostTeamName(), item.getHostTeamLogo(),
                item.getHostScore(), item.getGuestTeamName(), item.getGuestTeamLogo(), item.getGuestScore());
        return view;
    }
}
