/*
 * Displays a list of match events supplied at construction, one row each, with a circular logo, a
 * promotional picture, the name, the match system, team counts and a countdown in days and hours.
 * The status string decides which of two layouts a row uses. Status "2" shows the countdown, while
 * "3", "4" and "5" hide it and show a text label instead. Rows are recycled through a ViewHolder
 * tag.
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
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MineEventsAdapter extends BaseAdapter {

    private Context context;
    private List<RetContentBean> events = new ArrayList<RetContentBean>();

    public MineEventsAdapter(Context context, List<RetContentBean> events) {
        this.context = context;
        // Keeps the caller's list reference and replaces the default empty list. getCount accepts
        // a null list and then reports zero rows.
        this.events = events;
    }

    @Override
    public int getCount() {
        return events != null ? events.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return events.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_events, null);

            holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.iv_card = (ImageView) view.findViewById(R.id.iv_card);
            holder.tv_person_num = (TextView) view.findViewById(R.id.tv_person_num);
            holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
            holder.tv_total_num = (TextView) view.findViewById(R.id.tv_total_num);
            holder.tv_time_text = (TextView) view.findViewById(R.id.tv_time_text);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_stop = (TextView) view.findViewById(R.id.tv_stop);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RetContentBean item = events.get(i);
        if (item != null) {
            Glide.with(context).load(item.getMatchLogo()).bitmapTransform(new CropCircleTransformation(context)).into(holder.iv_icon);
            Glide.with(context).load(item.getPublicityPicture()).into(holder.iv_card);
            holder.tv_title.setText(item.getMatchName());
            holder.tv_person_num.setText(item.getMatchSystem());
            // Prefixing "" turns the counts into text; a bare int passed to setText would be taken
            // as a string resource id.
            holder.tv_num.setText(""+item.getTeamCount());
            holder.tv_total_num.setText(""+item.getTeamMount());
            // Builds the countdown text, so 3 days and 5 hours reads "3天5小时". It is built for
            // every row, even when the status hides it.
            holder.tv_time.setText(item.getDay()+"天"+item.getHour()+"小时");
            // Each branch sets the visibility of all three views, because a recycled row may still
            // carry another status's visibility. A status outside "2" to "5" changes none of them,
            // so the row keeps whatever the recycled view had. getStatus must not return null
            // here.
            if (item.getStatus().equals("2")) {
                holder.tv_time_text.setVisibility(View.VISIBLE);
                holder.tv_time.setVisibility(View.VISIBLE);

                holder.tv_stop.setVisibility(View.GONE);
            } else if (item.getStatus().equals("3")) {//进行中
                holder.tv_stop.setVisibility(View.VISIBLE);
                holder.tv_stop.setText("进行中");

                holder.tv_time_text.setVisibility(View.GONE);
                holder.tv_time.setVisibility(View.GONE);

            } else if (item.getStatus().equals("4")) {//已结束
                holder.tv_stop.setVisibility(View.VISIBLE);
                holder.tv_stop.setText("已结束");

                holder.tv_time_text.setVisibility(View.GONE);
                holder.tv_time.setVisibility(View.GONE);

            } else if (item.getStatus().equals("5")) {//截止报名
                holder.tv_stop.setVisibility(View.VISIBLE);
                holder.tv_stop.setText("截止报名");

                holder.tv_time_text.setVisibility(View.GONE);
                holder.tv_time.setVisibility(View.GONE);
            }
        }
        return view;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_title;
        ImageView iv_card;
        TextView tv_person_num;
        TextView tv_num;
        TextView tv_total_num;
        TextView tv_time_text;
        TextView tv_time;
        TextView tv_stop;
    }

}
