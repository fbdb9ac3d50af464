/*
 * Adapts a list of video comments for a ListView. getCount reports the list's size, or zero while
 * the list is null. getView inflates the fragment_video_details layout once for each new view and
 * caches the child views it finds in a ViewHolder stored as the view's tag. On reuse it reads the
 * holder back from the tag. It returns the row without writing any comment data into it.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.CommentsListResponse.RetContentBean.VideoCommentModelsBean;

import java.util.List;

public class VideoDetailAdapter extends BaseAdapter
{

    private Context context;
    private List<VideoCommentModelsBean> comments;

    @Override
    public int getCount()
    {
        // A null list counts as empty, so the ListView asks for no rows and never calls getItem or
        // getView.
        return comments!=null?comments.size():0;
    }

    @Override
    public Object getItem(int position)
    {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Set in both branches: built and tagged on first inflation, read back from the tag on
        // reuse.
        ViewHolder holder = null;
        if(convertView == null)
        {
            holder = new ViewHolder();
            // The row is inflated against parent without attaching it, so the ListView's layout
            // params apply.
            convertView  = LayoutInflater.from(context).inflate(R.layout.fragment_video_details,parent,false);
            holder.mAddTime = (TextView) convertView.findViewById(R.id.tv_add_time);
            holder.mVideoTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.mLikeNumber = (TextView) convertView.findViewById(R.id.tv_like_content);
            holder.mPlayNumber = (TextView) convertView.findViewById(R.id.tv_play_content);
            holder.mCountComments = (TextView) convertView.findViewById(R.id.tv_count_comments);
            holder.mVideoCoverUrl = (ImageView) convertView.findViewById(R.id.iv_video_cover);
            holder.mPlay = (ImageView) convertView.findViewById(R.id.iv_play);
            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    /**
     * Caches child views so that findViewById runs only once for each inflated row.
     */
    public static class ViewHolder
    {
        TextView mAddTime;
        ImageView mIcon;
        TextView mNickName;
        TextView mLikeNumber;
        TextView mPlayNumber;
        TextView mCountComments;
        TextView mVideoTitle;
        ImageView mVideoCoverUrl;
        VideoView mVideoView;
        ImageView mPlay;
    }
}
