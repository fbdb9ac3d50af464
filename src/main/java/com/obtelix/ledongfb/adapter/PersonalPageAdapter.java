/*
 * Binds a user's posted videos into list rows, each showing a date, a title, a cover image and a
 * VideoView whose media controls are hidden. appendItems and clearItems change the backing list
 * and refresh the ListView. On each bind, the cover and play icon are made visible again, and
 * tapping play hides both and starts the video when the item has a URL.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.PersonalPageResponse;

import java.util.ArrayList;

public class PersonalPageAdapter extends BaseAdapter{
    /**
     * Rows in display order; appendItems adds to the end, and clearItems empties it.
     */
    private ArrayList<PersonalPageResponse.RetContentBean.ListBean> items = new ArrayList<PersonalPageResponse.RetContentBean.ListBean>();
    private Context context;

    public PersonalPageAdapter (Context context) {
        this.context = context;
    }
    /**
     * Caches the row's five child views and is kept as the row's tag for recycling.
     */
    public class ViewHolder {
        TextView mDate;
        VideoView mVideoView;
        TextView mTitle;
        ImageView mVideoCoverUrl;
        ImageView mPlay;
    }

    public void appendItems(ArrayList<PersonalPageResponse.RetContentBean.ListBean> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clearItems(){
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes meaning after clearItems and a reload.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A null convertView means no recycled row, so one is inflated without attaching, since
        // the ListView adds it.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_personal_page, parent, false);

            holder.mDate= (TextView)convertView.findViewById(R.id.date);
            holder.mVideoView = (VideoView) convertView.findViewById(R.id.videoview);
            holder.mTitle = (TextView)convertView.findViewById(R.id.video_title);
            holder.mVideoCoverUrl = (ImageView) convertView.findViewById(R.id.video_cover);
            holder.mPlay = (ImageView) convertView.findViewById(R.id.play_image);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        final PersonalPageResponse.RetContentBean.ListBean item = items.get(position);

        // Splitting after "月" puts month and day on two lines, e.g. "3月12" is shown as "3月" above
        // "12".
        holder.mDate.setText(item.getMonthDay().replace("月","月\n"));//设置时间，并将月、日进行换行
        holder.mTitle.setText(item.getVideoTitle());//设置标题
        Glide.with(context)
                .load(item.getVideoCoverUrl())
                .into(holder.mVideoCoverUrl);//加载封面
        //设置视频播放的属性
        MediaController mediaController = new MediaController(context);
        mediaController.setVisibility(View.INVISIBLE);
        holder.mVideoView.setMediaController(mediaController);
        // Uri.parse would throw on a null URL, so a URI is set only when one is present.
        if (null != item.getVideoUrl()) {
            Uri uri = Uri.parse((item.getVideoUrl()));
            holder.mVideoView.setVideoURI(uri);
        }
        // A recycled row may have had both views hidden by an earlier tap, so they are shown again
        // for this item.
        holder.mPlay.setVisibility(View.VISIBLE);
        holder.mVideoCoverUrl.setVisibility(View.VISIBLE);
        // A new listener is set on each bind, so it refers to this bind's holder and item rather
        // than those of the row's previous use.
        holder.mPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mPlay.setVisibility(View.GONE);//动态设置“播放”按钮消失
                holder.mVideoCoverUrl.setVisibility(View.GONE);//设置封面消失
                if (null != item.getVideoUrl()) {//如果地址不为空就让视频播放
                    holder.mVideoView.start();
                }
            }
        });

        return convertView;
    }
}
