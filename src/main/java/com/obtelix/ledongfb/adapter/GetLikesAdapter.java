/*
 * Shows a ranked list of users by like count, with a round avatar, a nickname, a sex icon, the
 * count and a rank number. Likes are appended with addLikes and removed with clearLikes, and each
 * triggers a redraw. The rank is worked out from the row position alone, so the order the caller
 * adds entries in is the ranking; the adapter does no sorting.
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
import com.obtelix.ledongfb.bean.GetLikeResponse.RetContentBean;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GetLikesAdapter extends BaseAdapter {
    private ArrayList<RetContentBean> likes = new ArrayList<>();

    private Context context;

    public GetLikesAdapter(Context context) {
        this.context = context;
    }

    public void addLikes(ArrayList<RetContentBean> likes){
        this.likes.addAll(likes);
        notifyDataSetChanged();
    }

    public void clearLikes(){
        this.likes.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.likes != null ? this.likes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.likes.get(position);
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
            // Inflated against the parent without attaching, so the row's layout params are
            // resolved against the ListView.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_likes_list,parent,false);
            holder.iv_icon = (ImageView)convertView.findViewById(R.id.iv_icon);
            holder.iv_sex = (ImageView)convertView.findViewById(R.id.iv_sex);
            holder.tv_rank = (TextView)convertView.findViewById(R.id.tv_rank);
            holder.tv_nickname =(TextView)convertView.findViewById(R.id.tv_nickname);
            holder.tv_number = (TextView)convertView.findViewById(R.id.tv_number);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        RetContentBean bean = this.likes.get(position);
        // A null entry leaves the recycled row's old content in place.
        if (bean != null){
            // Joined with "" so the count is set as text, not read as a resource id.
            holder.tv_number.setText("" + bean.getDzCount());
            holder.tv_nickname.setText(bean.getUserName());
            Glide.with(context).load(bean.getHeadIcon()).placeholder(R.drawable.me0).bitmapTransform(new CropCircleTransformation(this.context)).into(holder.iv_icon);

            // Sex "1" shows the male icon and "2" the female icon, while "0" hides the icon; any
            // other value leaves the icon as the recycled row had it.
            if (bean.getSex().equals("1")){
                holder.iv_sex.setVisibility(View.VISIBLE);
                holder.iv_sex.setImageResource(R.drawable.iv_male);
            }else if (bean.getSex().equals("2")){
                holder.iv_sex.setVisibility(View.VISIBLE);
                holder.iv_sex.setImageResource(R.drawable.iv_female);
            }else if (bean.getSex().equals("0")){
                holder.iv_sex.setVisibility(View.GONE);
            }

            // The rank is position plus one; position 0 shows "1" in red, 1 orange, 2 yellow, and
            // every later row black. Every branch sets a colour, so a reused top-three row does
            // not keep its colour.
            holder.tv_rank.setText("" + (position+1));
            if (position == 0){
                holder.tv_rank.setTextColor(this.context.getResources().getColor(R.color.red));
            }else if (position == 1){
                holder.tv_rank.setTextColor(this.context.getResources().getColor(R.color.orange));
            }else if (position == 2){
                holder.tv_rank.setTextColor(this.context.getResources().getColor(R.color.yellow));
            }else {
                holder.tv_rank.setTextColor(this.context.getResources().getColor(R.color.black));
            }
        }
        return convertView;
    }

    /**
     * Caches the views of one row so getView binds data without further lookups.
     */
    static class ViewHolder{
        final GetLikesAdapter adapter;
        ImageView iv_icon;
        ImageView iv_sex;
        TextView tv_rank;
        TextView tv_nickname;
        TextView tv_number;
        ViewHolder(GetLikesAdapter adapter){
            this.adapter = adapter;
        }
    }
}
