/*
 * Shows video search results. addVideos appends a batch and clearVideos empties the list, and both
 * then call notifyDataSetChanged. Each row shows the cover image loaded with Glide, plus the
 * duration, title, publish date, type id and play count. Rows are recycled through a ViewHolder
 * stored as the view's tag.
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
import com.obtelix.ledongfb.bean.VideoListResponse.RetContentBean;

import java.util.ArrayList;

public class VideoSearchAdapter extends BaseAdapter
{

    private Context context;
    /**
     * The adapter's own list. Batches are copied in, so the caller's lists can be reused or
     * changed afterwards.
     */
    private ArrayList<RetContentBean> videos = new ArrayList<RetContentBean>();

    public VideoSearchAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * Appends with no duplicate check, so a repeated page of results appears twice.
     */
    public void addVideos(ArrayList<RetContentBean> videos)
    {

        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    public void clearVideos()
    {
        videos.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return videos.size();
    }

    @Override
    public Object getItem(int position)
    {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if(convertView==null)
        {
            // A null root means item_video_search's root layout_* attributes are ignored and the
            // list's defaults are used.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_search,null);
            holder = new ViewHolder();
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_picture);
            holder.tv_length = (TextView) convertView.findViewById(R.id.tv_length);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_video_title);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_play_num = (TextView) convertView.findViewById(R.id.tv_play_num);
            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        RetContentBean data = videos.get(position);
        // A null entry leaves the reused row as it was last bound.
        if(data!=null)
        {


           // Glide is called only for a non-empty cover URL. If the load fails, Glide shows the
           // login_head drawable instead.
           if(!data.getVideoCoverUrl().equals(""))
           {
               Glide.with(context).load(data.getVideoCoverUrl()).error(R.drawable.login_head).into(holder.iv_image);
           }
            holder.tv_length.setText(data.getTimeLength());
            holder.tv_title.setText(data.getVideoTitle());
            holder.tv_date.setText(data.getAddTime() + "发布");
            holder.tv_type.setText(data.getVideoTypeId());
            // Concatenation makes a String, so setText treats the count as text and not as a
            // resource id.
            holder.tv_play_num.setText(data.getPlayNumber()+"次播放");
        }

        return convertView;
    }

    static class ViewHolder
    {
        TextView tv_play_num;
        TextView tv_type;
        TextView tv_date;
        TextView tv_title;
        TextView tv_length;
        ImageView iv_image;
    }
}
