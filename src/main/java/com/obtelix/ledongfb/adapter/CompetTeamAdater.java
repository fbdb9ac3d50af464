/*
 * Backs a list view of competition teams. Callers append pages of team beans with addTeams or
 * empty the list with clearTeams, and each change triggers a redraw. getView binds one bean per
 * row to a recycled row view. Each row view is inflated once and cached with a
 * CompetTeamViewHolder in the view tag, so later binds skip the view lookups.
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
import com.obtelix.ledongfb.bean.CompetTeamResponse;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CompetTeamAdater extends BaseAdapter {

    /**
     * Starts empty and is owned by the adapter; addTeams appends the given items rather than
     * keeping the caller's list, so count and positions follow insertion order.
     */
    private List<CompetTeamResponse.RetContentBean> teams = new ArrayList<CompetTeamResponse.RetContentBean>();
    private Context context;

    public CompetTeamAdater(Context context){
        this.context = context;
    }

    public void addTeams(ArrayList<CompetTeamResponse.RetContentBean> teams) {
        this.teams.addAll(teams);
        this.notifyDataSetChanged();
    }

    public void clearTeams() {
        this.teams.clear();
        this.notifyDataSetChanged();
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
        // The position doubles as the id, so ids change after clearTeams or a reload.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompetTeamViewHolder holder;

        if (convertView == null) {
            holder = new CompetTeamViewHolder(this);

            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_compet_team_s, parent, false);

            holder.mIcon = (ImageView) convertView.findViewById(R.id.compet_team_s_icon);
            holder.mName = (TextView) convertView.findViewById(R.id.compet_team_s_name);
            holder.mTotal = (TextView) convertView.findViewById(R.id.compet_team_s_total);

            convertView.setTag(holder);
        } else {
            holder = (CompetTeamViewHolder) convertView.getTag();
        }

        CompetTeamResponse.RetContentBean team = this.teams.get(position);
        // Each logo is cropped to a circle before it is shown in the row's icon.
        Glide.with(context).load(team.getLogo()).bitmapTransform(new CropCircleTransformation(context)).into(holder.mIcon);
        holder.mName.setText(team.getTeamName());
        // Appending an empty string turns the count into text; passing an int straight to setText
        // would be read as a string resource id.
        holder.mTotal.setText(team.getCount() + "");

        return convertView;
    }

}
