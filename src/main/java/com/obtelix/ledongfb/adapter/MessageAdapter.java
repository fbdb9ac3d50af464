/*
 * Shows message rows in a list, always ten of them, inflating item_message and caching its views
 * in a ViewHolder tag. getView sets no text. It attaches a click listener to each row's content
 * area that opens WebActivity with a fixed title and web address.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.WebActivity;
import com.obtelix.ledongfb.bean.MessageResponse;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private List<MessageResponse> messages;
    Context context;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reports ten rows no matter how many messages exist.
        return 10;
    }

    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_message, viewGroup, false);
            holder.mDate = (TextView) view.findViewById(R.id.item_message_date);
            holder.mTitle = (TextView) view.findViewById(R.id.item_message_title);
            holder.mContent = (TextView) view.findViewById(R.id.item_message_content);
            holder.mContentLayout = (RelativeLayout) view.findViewById(R.id.item_message_content_layout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set on each bind and replacing the previous listener, so recycled rows keep a working
        // click target. The listener captures nothing tied to the position, so every row opens the
        // same page.
        holder.mContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The class is set explicitly, so the intent goes to WebActivity in this app.
                Intent intent = new Intent();
                intent.setClass(context, WebActivity.class);
                intent.putExtra("title", "消息中心");
                intent.putExtra("url", "http://www.baidu.com");
                context.startActivity(intent);
            }
        });
        return view;
    }

    public class ViewHolder {
        TextView mDate;
        TextView mTitle;
        TextView mContent;
        RelativeLayout mContentLayout;
    }
}
