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
import com.obtelix.ledongfb.bean.TeamEventsListResponse.RetContentBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * The matches a team takes part in, in the item_events row of MineEventsAdapter: logo, picture,
 * name, format, teams signed up of the total, and the time left or the match state.
 */
public class TeamEventsListAdapter extends BaseAdapter {
    private Context context;
    private List<RetContentBean> events = new ArrayList<>();

    public TeamEventsListAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<RetContentBean> events) {
        this.events = events;
        notifyDataSetChanged();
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
        Glide.with(context).load(item.getMatchLogo()).bitmapTransform(new CropCircleTransformation(context)).into(holder.iv_icon);
        Glide.with(context).load(item.getPublicityPicture()).into(holder.iv_card);
        holder.tv_title.setText(item.getMatchName());
        holder.tv_person_num.setText(item.getMatchSystem());
        holder.tv_num.setText("" + item.getTeamCount());
        holder.tv_total_num.setText("" + item.getTeamMount());
        holder.tv_time.setText(item.getDay() + "天" + item.getHour() + "小时");
        // Status 2 (signing up) shows the time left; 3, 4 and 5 show the state instead.
        boolean signingUp = "2".equals(item.getStatus());
        holder.tv_time_text.setVisibility(signingUp ? View.VISIBLE : View.GONE);
        holder.tv_time.setVisibility(signingUp ? View.VISIBLE : View.GONE);
        holder.tv_stop.setVisibility(signingUp ? View.GONE : View.VISIBLE);
        if ("3".equals(item.getStatus())) {
            holder.tv_stop.setText("进行中");
        } else if ("4".equals(item.getStatus())) {
            holder.tv_stop.setText("已结束");
        } else if ("5".equals(item.getStatus())) {
            holder.tv_stop.setText("截止报名");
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
