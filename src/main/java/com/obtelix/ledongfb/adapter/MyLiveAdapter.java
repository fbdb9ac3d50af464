/*
 * Backs a list of live broadcasts. Callers append pages of beans through addItems or empty the
 * list with clear, and each call asks the list to redraw. getView binds one bean to each row,
 * reusing recycled rows. Tapping a row's share icon does not share anything here: it packs the
 * broadcast's details into a Message with what 1 and posts it to the Handler given at
 * construction, and that Handler's owner acts on it.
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

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.MyLiveResponse;

import java.util.ArrayList;
import java.util.List;

public class MyLiveAdapter extends BaseAdapter {
    /**
     * Only addItems adds to this list and only clear empties it; a row's position indexes it
     * directly, so list order is display order.
     */
    private List<MyLiveResponse.RetContentBean> beans = new ArrayList<>();
    private Context context;
    Handler handler;

    public MyLiveAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Appends after the rows already held instead of replacing them, so a full refresh must call
     * clear first.
     */
    public void addItems(ArrayList<MyLiveResponse.RetContentBean> beans) {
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
        return 10;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        MyLiveViewHolder holer;
        // A new row is inflated and its child views are looked up once, then cached in the tag; a
        // recycled row reuses that holder and skips every findViewById.
        if (convertView == null) {
            holer = new MyLiveViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_my_live_item, null);
            holer.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
            holer.iv_share = (ImageView) convertView.findViewById(R.id.iv_share);
            holer.iv_image = (ImageView) convertView.findViewById(R.id.v_image);
            holer.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holer.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holer.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holer.tv_length = (TextView) convertView.findViewById(R.id.tv_length);
            convertView.setTag(holer);
        } else {
            holer = (MyLiveViewHolder) convertView.getTag();
        }

        // Declared final so the share listener captures this row's bean; each bind replaces the
        // listener, so a recycled row never posts an older bean.
        final MyLiveResponse.RetContentBean bean = beans.get(position);
        if (bean != null) {
            holer.tv_length.setText(bean.getEndDate());
            // Concatenating with an empty string turns the count into text before it reaches
            // setText.
            holer.tv_number.setText(bean.getGkNum() + "");
            holer.tv_title.setText(bean.getTitle());
            holer.tv_date.setText(bean.getBeginDate());
            // Glide loads the cover asynchronously into the cached ImageView; the call returns
            // before the image appears.
            Glide.with(context).load(bean.getFmUrl()).into(holer.iv_image);
            // getStatus must be non-null here, since equals is called on its result.
            if (bean.getStatus().equals("1")) {
                holer.iv_state.setImageResource(R.mipmap.icon_zhibo_state_s);
            } else {
                holer.iv_state.setImageResource(R.mipmap.icon_zhibo_state_s);
            }

            holer.iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Bundle keys and the what value 1 are the contract with the Handler's
                    // owner, which reads the share data back under these exact names.
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("fmUrl", bean.getFmUrl());
                    bundle.putString("userName", bean.getUserName());
                    bundle.putString("userId", bean.getLiveUserId());
                    bundle.putString("title", bean.getTitle());
                    msg.setData(bundle);
                    msg.what = 1;
                    handler.sendMessage(msg);

                }
            });

        }


        return convertView;

    }



}
