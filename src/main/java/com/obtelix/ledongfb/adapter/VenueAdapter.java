/*
 * Lists match venues, showing each venue's address next to a map icon. The list and a Handler come
 * in through the constructor, and rows are recycled through a ViewHolder kept as the row's tag.
 * The adapter does not act on a tap itself: tapping the map icon posts a message with what=1 to
 * the handler, carrying that row's longitude and latitude, and the handler's owner decides what to
 * do with them.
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
import com.obtelix.ledongfb.bean.GameDetailResponse.RetContentBean.MatchSiteDTOsBean;

import java.util.List;

public class VenueAdapter extends BaseAdapter
{

    private Context context;
    /**
     * Held by reference as passed in. The adapter has no method that changes it or calls
     * notifyDataSetChanged, so the caller must refresh the view after editing it.
     */
    private List<MatchSiteDTOsBean> venues;

    public VenueAdapter(Context context,List<MatchSiteDTOsBean> venues,Handler handler)
    {
        this.context = context;
        this.venues = venues;
        this.handler = handler;
    }

    /**
     * Receives every map-tap message. It must be non-null, or a tap throws in onClick.
     */
    Handler handler;

    @Override
    public int getCount()
    {
        return venues.size();
    }

    @Override
    public Object getItem(int position)
    {
        return venues.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final ViewHolder holder;
        if (convertView == null)
        {
            holder = new ViewHolder();
            // Passing parent with attachToRoot false gives the row layout params from the ListView
            // without adding it; the ListView attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venue, parent,false);
            holder.mPosition = convertView.findViewById(R.id.tv_position);
            holder.mMap = convertView.findViewById(R.id.iv_map);
            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        MatchSiteDTOsBean bean = venues.get(position);
        holder.mPosition.setText(bean.getAddressDetail());

        // The coordinates are kept on the holder, and the listener reads them at click time, so a
        // recycled row sends the values of the venue it was last bound to.
        holder.longitude = bean.getLongitude();
        holder.latitude = bean.getLatitude();

        // A new listener is set on every bind and replaces the one from the view's previous
        // position.
        holder.mMap.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                Message msg = new Message();
                Bundle bundle = new Bundle();
                // The handler must read the keys "longitude" and "latitude" as doubles.
                bundle.putDouble("longitude", holder.longitude);
                bundle.putDouble("latitude", holder.latitude);
                msg.setData(bundle);
                msg.what = 1;
                handler.sendMessage(msg);

            }
        });
        return convertView;
    }

    public static class ViewHolder
    {
        TextView mPosition;
        ImageView mMap;

        double longitude;
        double latitude;
    }
}
