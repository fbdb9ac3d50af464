/*
 * Shows a video's comments, each row with a round avatar, the author's name, the text and time,
 * and a block of that comment's replies built as child views. Rows are reused through a holder. On
 * every bind the reply block is emptied and refilled from the comment's reply list, one inflated
 * name-and-text view per reply. Tapping a row's comment icon sends message 100 with the comment id
 * to the Handler given at construction, leaving the reply action to its owner. addComments appends
 * pages and clear resets them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.CommentsListResponse;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CommentsAdapter extends BaseAdapter {
    /**
     * Comments in display order; positions in getView index into it.
     */
    private ArrayList<CommentsListResponse.RetContentBean.VideoCommentModelsBean> comments = new ArrayList<>();
    private Context context;
    Handler handler;
    private String page = "1";

    public CommentsAdapter(Context context,Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Appends after the comments already shown, so paging adds to the list; call clear first to
     * replace it.
     */
    public void addComments(ArrayList<CommentsListResponse.RetContentBean.VideoCommentModelsBean> comments) {
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    public void clear(){
        comments.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return comments.size();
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

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_comments, null);
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.ll_reply = (LinearLayout) convertView.findViewById(R.id.ll_reply);
            viewHolder.tv_look_more = (TextView) convertView.findViewById(R.id.tv_look_more);
            viewHolder.iv_comment = (ImageView) convertView.findViewById(R.id.iv_comment);
            // The reply container is tagged with the position it shows, and the tag is updated
            // each time the row is bound.
            viewHolder.ll_reply.setTag(position);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Final so the icon's click listener can read this comment's id.
        final CommentsListResponse.RetContentBean.VideoCommentModelsBean comment = comments.get(position);
        // Avatars load with a default placeholder and are cropped to a circle.
        Glide.with(context).load(comment.getHeadIcon()).placeholder(R.drawable.default_avatar).bitmapTransform(new CropCircleTransformation(context)).into(viewHolder.iv_icon);
        viewHolder.tv_name.setText(comment.getUserName());
        viewHolder.tv_comment.setText(comment.getCommentContent());
        viewHolder.tv_time.setText(comment.getCommentTime());

        // The container is emptied and retagged on every bind, so a recycled row shows only the
        // replies of the comment at this position.
        viewHolder.ll_reply.removeAllViews();
        viewHolder.ll_reply.setTag(position);
        // Always true right after removeAllViews, so the block below runs on every bind.
        if (viewHolder.ll_reply.getChildCount() == 0) {
            // The reply list must not be null, since its size is read below.
            List<CommentsListResponse.RetContentBean.VideoCommentModelsBean.VideoCommentModelsBean1> repliesList = comment.getVideoCommentModels();
            // The look-more text is hidden for every row.
            viewHolder.tv_look_more.setVisibility(View.GONE);
            // The tag set for this bind matches the position, so replies are filled in for every row.
            if ((int) viewHolder.ll_reply.getTag() == position) {
                if (repliesList.size() != 0) {
                    for (int i = 0; i < repliesList.size(); i++) {
                        CommentsListResponse.RetContentBean.VideoCommentModelsBean.VideoCommentModelsBean1 replies = repliesList.get(i);
                        // Each reply gets its own inflated view added to the row, so a comment
                        // with 3 replies adds 3 child views on each bind.
                        View view = LayoutInflater.from(context).inflate(R.layout.item_replies, null);
                        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                        TextView tv_reply = (TextView) view.findViewById(R.id.tv_reply);
                        tv_name.setText(replies.getUserName());
                        // The reply text is shown with a leading full-width colon, e.g. hi becomes
                        // ：hi.
                        tv_reply.setText("：" + replies.getCommentContent());
                        viewHolder.ll_reply.addView(view);
                    }
                }
            }
        }

        // The listener is replaced on each bind, so a reused row always reports the comment it now
        // shows.
        viewHolder.iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 100;
                Bundle bundle = new Bundle();
                bundle.putString("commentId",comment.getCommentId());
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView iv_icon;
        ImageView iv_comment;
        TextView tv_name;
        TextView tv_comment;
        TextView tv_time;
        LinearLayout ll_reply;
        TextView tv_look_more;
    }
}
