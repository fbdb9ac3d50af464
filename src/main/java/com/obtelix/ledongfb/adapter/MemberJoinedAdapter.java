/*
 * Shows a growing list of match entries. Each row binds a circular logo, the match name, the start
 * and end datetimes, and a player-count label built from the match system value. appendItems adds
 * to the internal list and triggers a redraw, and getView recycles rows through a ViewHolder tag.
 * getItem returns null for every position; only getView reads the beans.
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
import com.obtelix.ledongfb.bean.MineEventsResponse.RetContentBean;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MemberJoinedAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<RetContentBean> items = new ArrayList<RetContentBean>();

    public MemberJoinedAdapter(Context con) {
        this.context = con;
    }

    /**
     * Adds to the existing rows rather than replacing them. The argument must be non-null because
     * addAll iterates it.
     */
    public void appendItems(ArrayList<RetContentBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // With a null parent, the root layout_ attributes of the layout are not applied at
            // inflation, and the list view gives the row its own params when it adds it.
            view = LayoutInflater.from(context).inflate(R.layout.item_membersherited, null);

            holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_start = (TextView) view.findViewById(R.id.tv_start);
            holder.tv_end = (TextView) view.findViewById(R.id.tv_end);
            holder.tv_num = (TextView) view.findViewById(R.id.tv_number);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RetContentBean item = items.get(position);
        // The team icon shows while the logo loads, and the loaded bitmap is cropped to a circle.
        Glide.with(context).load(item.getMatchLogo()).placeholder(R.drawable.teams_icon)
                .bitmapTransform(new CropCircleTransformation(context)).into(holder.iv_icon);
        // Appends the "人制" suffix to the match system value, so a value of 5 shows as "5人制".
        holder.tv_num.setText(item.getMatchSystem() + "人制");
        holder.tv_name.setText(item.getMatchName());
        holder.tv_start.setText(item.getStartDatetime());
        holder.tv_end.setText(item.getEndDatetime());

        return view;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_start;
        TextView tv_end;
        TextView tv_num;
    }
}
