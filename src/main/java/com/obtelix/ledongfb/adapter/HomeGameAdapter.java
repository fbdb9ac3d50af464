/*
 * Shows a caller-supplied list of matches as cards with a poster image and the match name. The
 * adapter keeps the caller's list itself rather than a copy of it, so changes to that list show
 * once the caller calls notifyDataSetChanged.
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
import java.util.List;

public class HomeGameAdapter extends BaseAdapter {

    private List<RetContentBean>  games = new ArrayList<>();
    private Context context;

    /**
     * The list must be non-null, since getCount and getView use it directly.
     */
    public HomeGameAdapter(Context context,List<RetContentBean> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public int getCount() {
        return this.games.size();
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
        if (convertView == null) {
            // Inflated without a parent, so the card's root layout_ attributes are not applied by
            // the ListView.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.home_game_item, null);
            holder = new ViewHolder(this);
            holder.mImageView = (RoundImageView) convertView.findViewById(R.id.img_card);
            holder.mTitle = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        RetContentBean bean = this.games.get(position);
        if (bean != null) {
            // The error image appears only if the load fails; with no placeholder set, the card
            // stays empty while the poster loads.
            Glide.with(this.context).load(bean.getPublicityPicture()).error(R.drawable.default_image).into(holder.mImageView);
            holder.mTitle.setText(bean.getMatchName());

        }
        return convertView;
    }
    /**
     * Holds the card's image and title views so a recycled row skips findViewById.
     */
    static class ViewHolder {
        final HomeGameAdapter adapter;
        ImageView mImageView;
        TextView mTitle;
        ViewHolder(HomeGameAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
