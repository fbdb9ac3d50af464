/*
 * Feeds live-stream entries into a list view. Callers grow the backing list with appendItems or
 * empty it with clearItems, and both call notifyDataSetChanged so the list redraws. getView
 * recycles rows through a ViewHolder tag and binds each bean's user name, viewer count, title,
 * circular avatar and cover image. It then picks a state icon and caption from the bean's status
 * string.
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
import com.obtelix.ledongfb.bean.LiveResponse.RetContentBean;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class LiveAdapter extends BaseAdapter {
    /**
     * 直播Listview的适配器
     */
    private Context context;
    /**
     * Starts empty and is only changed in place, so the null check in getCount never triggers from
     * code here.
     */
    private ArrayList<RetContentBean> liveItems = new ArrayList<RetContentBean>();

    public LiveAdapter(Context context) {
        this.context = context;

    }

    /**
     * Adds the items after the existing ones, so two appends of 10 give 20 rows. The argument must
     * be non-null because addAll iterates it.
     */
    public void appendItems(ArrayList<RetContentBean> items) {
        this.liveItems.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        liveItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return liveItems != null ? liveItems.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return liveItems.get(i);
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
            view = LayoutInflater.from(context).inflate(R.layout.item_listview_live, viewGroup, false);
            holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
            holder.tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
            holder.tv_number = (TextView) view.findViewById(R.id.tv_number);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.iv_state = (ImageView) view.findViewById(R.id.iv_state);
            holder.tv1 = (TextView) view.findViewById(R.id.tv1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RetContentBean item = liveItems.get(i);
        if (item != null) {
            holder.tv_nickname.setText(item.getUserName());
            // Concatenating with an empty string turns the numeric count into text; an int passed
            // straight to setText would be read as a string resource id.
            holder.tv_number.setText(""+item.getGkNum());
            holder.tv_title.setText(item.getTitle());
            // The avatar shows the default head image while it loads and is then cropped to a
            // circle.
            Glide.with(context).load(item.getTxUrl()).placeholder(R.drawable.default_head_img)
                    .bitmapTransform(new CropCircleTransformation(context)).into(holder.iv_icon);
            Glide.with(context).load(item.getFmUrl()).into(holder.iv_image);
            // Status "0" and "1" each choose their own icon and caption. Any other status leaves
            // both as the recycled row or the layout had them. getStatus must not return null
            // here.
            if (item.getStatus().equals("0")) {
                holder.iv_state.setImageResource(R.drawable.lrs);
                holder.tv1.setText("人在看");
            } else if (item.getStatus().equals("1")) {
                holder.iv_state.setImageResource(R.drawable.rks);
                holder.tv1.setText("人看过");
            }
        }
        return view;
    }

    class ViewHolder {
        ImageView iv_icon;//用户头像
        TextView tv_nickname;//用户名
        TextView tv_title;//频道名称
        TextView tv_number;//参加人计数
        ImageView iv_image;//直播通道图标
        ImageView iv_state;
        TextView tv1;
    }
}
