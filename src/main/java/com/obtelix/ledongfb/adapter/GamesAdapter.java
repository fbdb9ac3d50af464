/*
 * Shows the match list, one row per match with a round logo, a poster image, the match name and
 * format, team counts and either a countdown or a status label. Matches are appended with addGames
 * and removed with clearGames, and each triggers a redraw. Rows are recycled through a ViewHolder
 * kept in the view tag, and the match's status string decides which of the countdown and the label
 * is visible.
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
import com.obtelix.ledongfb.bean.GameListResponse.RetContentBean;
import com.obtelix.ledongfb.widget.RoundImageView;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GamesAdapter extends BaseAdapter{
    /**
     * Rows in display order; never reassigned, so getCount's null check does not come into play.
     */
    private ArrayList<RetContentBean> games = new ArrayList<>();
    private Context context;

    public GamesAdapter(Context context) {
        this.context = context;
    }

    public void addGames(ArrayList<RetContentBean> games){
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    public void clearGames(){
        this.games.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.games != null ? this.games.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.games.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder(this);
            // Inflated without a parent, so the layout_ attributes on the item's root are not
            // resolved against the ListView.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_games_list, null);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_card = (RoundImageView) convertView.findViewById(R.id.iv_card);
            holder.tv_person_num = (TextView) convertView.findViewById(R.id.tv_person_num);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_total_num = (TextView) convertView.findViewById(R.id.tv_total_num);
            holder.tv_time_text = (TextView) convertView.findViewById(R.id.tv_time_text);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_stop = (TextView) convertView.findViewById(R.id.tv_stop);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        RetContentBean bean = this.games.get(position);
        // A null entry keeps whatever the recycled row showed before.
        if (bean != null){
            Glide.with(this.context).load(bean.getMatchLogo()).bitmapTransform(new CropCircleTransformation(this.context)).into(holder.iv_icon);

            // The placeholder shows while the poster loads.
            Glide.with(context).load(bean.getPublicityPicture()).placeholder(R.drawable.default_image).into(holder.iv_card);
            holder.tv_title.setText(bean.getMatchName());
            holder.tv_person_num.setText(bean.getMatchSystem());
            // The team counts are joined with "" to make Strings, since setText with an int would
            // look up a resource.
            holder.tv_num.setText(bean.getTeamNum() + "");
            holder.tv_total_num.setText(bean.getTeamMount() + "");
            // Builds the remaining-time text from the day and hour fields; day 3 and hour 5 give
            // "3天5小时".
            holder.tv_time.setText(bean.getDay() + "天" + bean.getHour() + "小时");
            holder.iv_card.setScaleType(ImageView.ScaleType.FIT_XY);

            // Status "2" shows the countdown and hides the label; "3", "4" and "5" hide the
            // countdown and show the label with their own text. Other values leave visibility as
            // the recycled row had it.
            if(bean.getStatus().equals("2")){
                holder.tv_time_text.setVisibility(TextView.VISIBLE);
                holder.tv_time.setVisibility(TextView.VISIBLE);
                holder.tv_stop.setVisibility(TextView.GONE);
            }else if(bean.getStatus().equals("3")){
                holder.tv_stop.setVisibility(TextView.VISIBLE);
                holder.tv_stop.setText("进行中");
                holder.tv_time_text.setVisibility(TextView.GONE);
                holder.tv_time.setVisibility(TextView.GONE);
            }else if(bean.getStatus().equals("4")){
                holder.tv_stop.setVisibility(TextView.VISIBLE);
                holder.tv_stop.setText("已结束");
                holder.tv_time_text.setVisibility(TextView.GONE);
                holder.tv_time.setVisibility(TextView.GONE);
            }else if (bean.getStatus().equals("5")){
                holder.tv_stop.setVisibility(TextView.VISIBLE);
                holder.tv_stop.setText("截止报名");
                holder.tv_time_text.setVisibility(TextView.GONE);
                holder.tv_time.setVisibility(TextView.GONE);
            }

        }

        return convertView;
    }

    /**
     * Holds the views of one inflated row so they are looked up once, when the row is first
     * created.
     */
    static class ViewHolder{
        final GamesAdapter adapter;
        ImageView iv_icon;
        TextView tv_title;
        TextView tv_person_num;
        TextView tv_num;
        TextView tv_total_num;
        TextView tv_time_text;
        TextView tv_time;
        TextView tv_stop;
        ImageView iv_card;
        ViewHolder(GamesAdapter adapter){
            this.adapter = adapter;
        }
    }
}
