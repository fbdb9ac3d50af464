/*
 * Shows the user's uploaded videos, one bean per row, with inline playback and edit, delete and
 * share actions. addItems appends beans and clear empties them, and each call redraws the list.
 * Editing starts EditVideoActivity directly with the video's fields as extras. Delete and share
 * are not done here: they post Messages to the Handler given at construction, with what 1 for
 * delete and what 2 for share. Tapping play hides the cover, reports the play to the server with
 * Retrofit and bumps the count on screen.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.EditVideoActivity;
import com.obtelix.ledongfb.api.ChangePlayTimesService;
import com.obtelix.ledongfb.bean.MyVideoResponse;
import com.obtelix.ledongfb.bean.PlayerCountResponse;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyVideoAdapter extends BaseAdapter {

    /**
     * Only addItems and clear change this list; getView and getItem index it by position.
     */
    private ArrayList<MyVideoResponse.RetContentBean> beans = new ArrayList<>();
    Context context;
    Handler handler;

    public MyVideoAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void addItems(ArrayList<MyVideoResponse.RetContentBean> beans) {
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
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException when the position is outside 0..getCount()-1.
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with the parent and attachToRoot false keeps the row's XML layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.video_list_item, parent, false);

            holder.mAddTime = (TextView) convertView.findViewById(R.id.tv_addTime);
            holder.mVideoTitle = (TextView) convertView.findViewById(R.id.tv_videoTitle);
            holder.mLikeNumber = (TextView) convertView.findViewById(R.id.tv_like_number);
            holder.mPlayNumber = (TextView) convertView.findViewById(R.id.tv_play_number);
            holder.mVideoCoverUrl = (ImageView) convertView.findViewById(R.id.iv_video_cover_url);
            holder.mPlay = (ImageView) convertView.findViewById(R.id.iv_play);
            holder.mEditLayout = (RelativeLayout) convertView.findViewById(R.id.rl_edit);
            holder.mShareLayou = (RelativeLayout) convertView.findViewById(R.id.rl_share);
            holder.mDeteleLayout = (RelativeLayout) convertView.findViewById(R.id.rl_detele);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.jcVideoPlayer = (JCVideoPlayer) convertView.findViewById(R.id.videoplayer);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final MyVideoResponse.RetContentBean bean = beans.get(position);
        if (bean != null) {

            //封面显示
            holder.mVideoCoverUrl.setVisibility(View.VISIBLE);
            // A video URL gives the video's cover with a default placeholder and a visible play
            // button; a null URL gives a fixed image with the button hidden.
            if (bean.getVideoUrl() != null) {
                Glide.with(context).load(bean.getVideoCoverUrl()).placeholder(R.mipmap.icon_video_moren).centerCrop().into(holder.mVideoCoverUrl);
                holder.mPlay.setVisibility(View.VISIBLE);
            } else {
                Glide.with(context).load(R.mipmap.icon_new_video_live).centerCrop().into(holder.mVideoCoverUrl);
                holder.mPlay.setVisibility(View.GONE);
            }

            holder.mAddTime.setText(bean.getAddTime()+"");
            holder.mVideoTitle.setText(bean.getVideoTitle());
            holder.mLikeNumber.setText(bean.getLikeNumber()+"");
            holder.mPlayNumber.setText(bean.getPlayNumber()+"");
            // Captured final for the play listener, which reports this row's video even after the
            // row is rebound.
            final String videoId = bean.getVideoId();


            // The embedded player is re-pointed at this bean's URL, cover and title on every bind,
            // so a recycled row never plays the previous video.
            holder.jcVideoPlayer.setUp(bean.getVideoUrl(), bean.getVideoCoverUrl(), bean.getVideoTitle());

            holder.mPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hiding the play button and cover uncovers the player underneath.
                    holder.mPlay.setVisibility(View.GONE);
                    holder.mVideoCoverUrl.setVisibility(View.GONE);
                    requestPlayCount(videoId);
                    // Only the text is bumped; the bean keeps its old count. For a numeric count,
                    // 41 shows as 42, then falls back to 41 the next time the row is bound.
                    holder.mPlayNumber.setText(bean.getPlayNumber()+1+"");
                }
            });

            holder.mEditLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, EditVideoActivity.class);
                    intent.putExtra("videoCoverUrl",bean.getVideoCoverUrl());
                    intent.putExtra("videoTitle",bean.getVideoTitle());
                    intent.putExtra("videoIntroduce",bean.getVideoIntroduce());
                    intent.putExtra("videoId",bean.getVideoId());
                    intent.putExtra("vid",bean.getVid());
                    intent.putExtra("isPrivate",bean.getIsPrivate());
                    intent.putExtra("videoTypeId",bean.getVideoTypeId());
                    intent.putExtra("videoUrl",bean.getVideoUrl());
                    // The context may not be an Activity, and starting an activity from a
                    // non-activity context requires FLAG_ACTIVITY_NEW_TASK or Android throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

            holder.mDeteleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete request carries both vid and videoId under what 1; the Handler's
                    // owner does the deletion.
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("vid",bean.getVid());
                    bundle.putString("videoId",bean.getVideoId());
                    msg.setData(bundle);
                    msg.what = 1;
                    handler.sendMessage(msg);

                }
            });

            holder.mShareLayou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The share request uses what 2, which separates it from delete on the same
                    // Handler.
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("videoId", bean.getVideoId());
                    bundle.putString("videoUrl",bean.getVideoUrl());
                    msg.setData(bundle);
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            });

        }
        return convertView;
    }

    /**
     * Holds the child views looked up once per inflated row; the row's tag keeps it for reuse.
     */
    public class ViewHolder {
        TextView mAddTime;
        TextView mVideoTitle;
        TextView mLikeNumber;
        TextView mPlayNumber;
        TextView tv_time;
        ImageView mVideoCoverUrl;
        ImageView mPlay;
        JCVideoPlayer jcVideoPlayer;
        RelativeLayout mEditLayout;
        RelativeLayout mShareLayou;
        RelativeLayout mDeteleLayout;
    }


    /**
     * Builds a fresh Retrofit client and service for each play tap, then enqueues the request, so
     * the call runs off the main thread and its callbacks arrive later.
     */
    private void requestPlayCount(String videoId){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ChangePlayTimesService changePlayTimesService = retrofit.create(ChangePlayTimesService.class);
        Call<PlayerCountResponse> call = changePlayTimesService.changePlayTimes(videoId);
        call.enqueue(new Callback<PlayerCountResponse>() {
            @Override
            public void onResponse(Call<PlayerCountResponse> call, Response<PlayerCountResponse> response) {
               PlayerCountResponse body = response.body();
                if (body != null && body.getRetCode().equals("0")){

                }
            }

            @Override
            public void onFailure(Call<PlayerCountResponse> call, Throwable t) {
               // A failed call only shows a long toast saying the network request failed; the
               // count already shown on screen stays.
               Toast.makeText(context,"网络请求失败",Toast.LENGTH_LONG).show();
            }
        });
    }

}
