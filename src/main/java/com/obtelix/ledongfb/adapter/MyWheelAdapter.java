/*
 * Feeds a wheel picker of strings. For each position it inflates an item_wheel row once, caches
 * the row's TextView in a holder, and then only resets the text when the wheel reuses the row.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtelix.ledongfb.R;
import com.wx.wheelview.adapter.BaseWheelAdapter;

/**
 * Wheel picker adapter; bindView builds each row, and mList is the base class's item list, shown
 * through toString().
 */
public class MyWheelAdapter extends BaseWheelAdapter<String> {
    private Context context;

    public MyWheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        MyWheelViewHolder myWheelViewHolder;
        if (convertView == null) {
            myWheelViewHolder = new MyWheelViewHolder(this);
            // The null root means the inflated row has no parent layout params; the wheel attaches
            // it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wheel, null);
            myWheelViewHolder.textView = (TextView) convertView.findViewById(R.id.tv_video_categroy);
            convertView.setTag(myWheelViewHolder);
        } else {
            myWheelViewHolder = (MyWheelViewHolder) convertView.getTag();
        }
        // position must be a valid index into mList, or get throws.
        myWheelViewHolder.textView.setText(mList.get(position).toString());

        return convertView;
    }
}
