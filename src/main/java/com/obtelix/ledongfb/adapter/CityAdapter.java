/*
 * Shows a list of city names, one text row each, reusing rows through a holder stored in the
 * view's tag.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtelix.ledongfb.R;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    private Context context;
    private List<String> cities;

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it show once the view
     * redraws; the list must not be null since getCount reads its size.
     */
    public CityAdapter(Context context, List<String> cities) {
        this.context = context;
        this.cities = cities;
    }
    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView==null){
            viewHolder = new ViewHolder();
            // Inflating against the parent without attaching keeps the item layout's own layout
            // params; the list attaches the row itself.
            convertView =LayoutInflater.from(context).inflate(R.layout.item_city, parent,false);
            viewHolder.mCityName = (TextView) convertView.findViewById(R.id.tv_city_name);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String cityName = cities.get(position);
        viewHolder.mCityName.setText(cityName);
        return convertView;
    }
    public class ViewHolder{
        TextView mCityName;
    }
}
