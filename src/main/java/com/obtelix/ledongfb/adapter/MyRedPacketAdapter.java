/*
 * Lists the user's red packets. addItems appends beans and clear empties them, and each call
 * redraws the list. getView fills a recycled row with the amount, the validity date, and a look
 * chosen by the packet's status string. The row's "use" text posts the packet's id to the Handler
 * given at construction, as a Message with what 1. Its owner handles the redemption.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.RedPacketResponse;

import java.util.ArrayList;

public class MyRedPacketAdapter extends BaseAdapter {
    /**
     * Grows only through addItems and empties only through clear; positions from getView and
     * getItem index straight into it.
     */
    private ArrayList<RedPacketResponse.RetContentBean> beans = new ArrayList<>();
    private Context context;
    Handler handler;

    public MyRedPacketAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void addItems(ArrayList<RedPacketResponse.RetContentBean> beans) {
        // Adds to the end of the current rows; calling clear first gives a full replacement.
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    public void clear() {
        beans.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (beans != null) {
            return beans.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..getCount()-1, so callers must
        // stay within the count.
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyRedPacketViewHolder holder;
        if (convertView == null) {
            holder = new MyRedPacketViewHolder(this);
            // Inflating against the parent with attachToRoot false keeps the layout params from
            // the item XML without adding the row twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_my_red_item, parent, false);
            holder.iv_no = (ImageView) convertView.findViewById(R.id.iv_no);
            holder.tv_validity = (TextView) convertView.findViewById(R.id.tv_validity);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tv_use = (TextView) convertView.findViewById(R.id.tv_use);
            holder.iv_red_bg = (ImageView) convertView.findViewById(R.id.iv_red_bg);
            convertView.setTag(holder);
        } else {
            holder = (MyRedPacketViewHolder) convertView.getTag();
        }
        // Kept final so the click listener further down reads this row's packet id when tapped.
        final RedPacketResponse.RetContentBean bean = beans.get(position);
        if (bean != null) {
            // The empty-string concatenation makes the amount text, so setText gets a string.
            holder.tv_money.setText(bean.getHbAmount() + "");
            // The label reads "valid until" followed by the bean's createdate value.
            holder.tv_validity.setText("有效期至：" + bean.getCreatedate());

            // Status "0" hides the badge and restores the colours and enabled state
            // that status "1" or "2" may have left on a recycled row.
            if (bean.getStatus().equals("0")) {
                holder.iv_no.setVisibility(View.GONE);
                holder.tv_use.setTextColor(context.getResources().getColor(R.color.text_red_packet_money));
                holder.tv_validity.setTextColor(context.getResources().getColor(R.color.text_gray));
                holder.tv_use.setEnabled(true);
            } else if (bean.getStatus().equals("1")) {
                // Status "1" and "2" share the background and the greyed, disabled look and differ
                // only in the badge image; a status outside "0".."2" changes nothing, so a
                // recycled row keeps whatever the previous packet set.
                holder.iv_red_bg.setImageResource(R.mipmap.icon_red_bg_zhong);
                holder.iv_no.setVisibility(View.VISIBLE);
                holder.iv_no.setImageResource(R.mipmap.icon_red_xiayiben);
                holder.tv_use.setTextColor(context.getResources().getColor(R.color.colorsLine));
                holder.tv_validity.setTextColor(context.getResources().getColor(R.color.colorsLine));
                holder.tv_use.setEnabled(false);

            } else if (bean.getStatus().equals("2")) {
                holder.iv_red_bg.setImageResource(R.mipmap.icon_red_bg_zhong);
                holder.iv_no.setVisibility(View.VISIBLE);
                holder.iv_no.setImageResource(R.mipmap.icon_red_gunle);
                holder.tv_use.setTextColor(context.getResources().getColor(R.color.colorsLine));
                holder.tv_validity.setTextColor(context.getResources().getColor(R.color.colorsLine));
                holder.tv_use.setEnabled(false);

            }

        }

        // Set on every bind, so the listener always belongs to the current bean. A TextView
        // disabled by status "1" or "2" receives taps but does not run onClick, so only enabled
        // rows post a message.
        holder.tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                Bundle bundle = new Bundle();
                // The receiving Handler reads the id under the key "redPacketId" and checks what
                // value 1.
                bundle.putString("redPacketId",bean.getHbId());
                msg.setData(bundle);
                msg.what = 1;
                handler.sendMessage(msg);
            }
        });

        return convertView;

    }


}
