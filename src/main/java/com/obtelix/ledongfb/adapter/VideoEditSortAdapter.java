/*
 * Shows a list of strings, one per row, in the tv_sort text of the item_sort layout. It recycles
 * rows through a ViewHolder.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtelix.ledongfb.R;

import java.util.ArrayList;

public class VideoEditSortAdapter extends BaseAdapter
{

    private Context context;
    /**
     * The initial empty list is replaced by the constructor argument, and a null argument makes
     * getCount throw.
     */
    private ArrayList<String> sorts = new ArrayList<>();

    public VideoEditSortAdapter(Context context,ArrayList<String> sorts)
    {
        this.context = context;
        this.sorts = sorts;
    }

    @Override
    public int getCount()
    {
        return sorts.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns null for every position, so callers that need a row's string must read it from
        // their own list.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        if(convertView==null)
        {
            holder = new ViewHolder();
            // Inflating with a null root drops the layout_* attributes of item_sort's root view,
            // and the ListView applies its default layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort,null);
            holder.tv_sort = (TextView) convertView.findViewById(R.id.tv_sort);
            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_sort.setText(sorts.get(position));

        return convertView;
    }

    static class ViewHolder
    {
        TextView tv_sort;
    }
}
