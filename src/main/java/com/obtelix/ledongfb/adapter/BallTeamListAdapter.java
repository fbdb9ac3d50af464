/*
 * Feeds a list view with team rows, each showing a round-cropped logo, the team's full name and
 * its player count followed by 人. Callers page data in with addTeams and reset it with clear; both
 * change the one backing list and then ask the view to redraw. getView reuses row views through a
 * holder kept in each view's tag.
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
import com.obtelix.ledongfb.bean.TeamListResponse;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 球队列表适配器
 */

public class BallTeamListAdapter extends BaseAdapter {

    /**
     * Backing rows in display order; getCount, getItem and getView all index into it, so list
     * positions are its indexes.
     */
    private ArrayList<TeamListResponse.RetContentBean> teams = new ArrayList<>();
    private Context context;

    public BallTeamListAdapter(Context context) {
        this.context = context;
    }
    /**
     * Appends to what is already shown rather than replacing it, so call clear first to show a
     * fresh result.
     */
    public void addTeams(ArrayList<TeamListResponse.RetContentBean> teams1){
        teams.addAll(teams1);
        notifyDataSetChanged();
    }

    public void clear(){
        teams.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return teams.size();
    }

    @Override
    public Object getItem(int position) {
        return teams.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_team_list, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.tv_team_name = (TextView) convertView.findViewById(R.id.tv_team_name);
            viewHolder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves the reused row as it was, still showing whatever it last held.
        TeamListResponse.RetContentBean teamList = teams.get(position);
        if (teamList!=null){
            // A null or empty logo URL skips the load and shows the not-loaded image instead.
            if (teamList.getTeamLogoUrl() != null && !teamList.getTeamLogoUrl().equals(""))
                Glide.with(context).load(teamList.getTeamLogoUrl()).error(R.drawable.not_load).bitmapTransform(new CropCircleTransformation(context)).into(viewHolder.iv_icon);
            else {
                // Cancels any load still pending for this reused image view, so a logo requested
                // for an earlier row cannot land after the placeholder is set.
                Glide.clear(viewHolder.iv_icon);
                viewHolder.iv_icon.setImageResource(R.drawable.not_load);
            }
            viewHolder.tv_team_name.setText(teamList.getTeamFullname());
            // Count and suffix are joined as text, e.g. a count of 11 shows as 11人.
            viewHolder.tv_num.setText(teamList.getPlayerCount()+"人");
        }
        return convertView;
    }

    class ViewHolder{
        ImageView iv_icon;
        TextView tv_team_name;
        TextView tv_num;
    }
}
