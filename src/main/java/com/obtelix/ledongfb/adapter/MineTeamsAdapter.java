/*
 * Lists teams, each row with a circular logo, the team's full name and its player count. The teams
 * come either from the constructor's list or from appendTeams, which adds to the current list and
 * asks the list view to redraw. Rows are recycled through a ViewHolder tag.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.MineTeamResponse.RetContentBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MineTeamsAdapter extends BaseAdapter {
    private Context context;
    private List<RetContentBean> teams = new ArrayList<RetContentBean>();

    public MineTeamsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Uses the given list directly, so appendTeams later adds into the caller's own list. The list
     * must be non-null because getCount calls size on it.
     */
    public MineTeamsAdapter(Context context, List<RetContentBean> teams) {
        this.context = context;
        this.teams = teams;
    }

    /**
     * Adds after the existing teams, so pages build up rather than replace one another.
     */
    public void appendTeams(ArrayList<RetContentBean> teams) {
        this.teams.addAll(teams);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return teams.size();
    }

    @Override
    public Object getItem(int i) {
        return teams.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_teams, null);
            holder = new ViewHolder();

            holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
            holder.tv_team_name = (TextView) view.findViewById(R.id.tv_team_name);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        RetContentBean item = teams.get(i);

        // Falls back to the default head image when the logo fails to load, and crops the result
        // to a circle.
        Glide.with(context).load(item.getTeamLogoUrl()).error(R.drawable.default_head_img)
                .bitmapTransform(new CropCircleTransformation(context)).into(holder.iv_icon);
        holder.tv_team_name.setText(item.getTeamFullname());
        // Appends "人" to the count, so 11 shows as "11人".
        holder.tv_num.setText(item.getPlayerCount()+"人");
        return view;
    }

     class ViewHolder {
        ImageView iv_icon;
        TextView tv_team_name;
        TextView tv_num;
    }
}
