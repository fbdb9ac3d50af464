/*
 * Feeds a paged video list: addVideos appends a batch, clearVideos empties it, and each call to
 * notifyDataSetChanged makes the ListView rebind. Each bind fills in counts and duration, sets up
 * a JCVideoPlayer and wires the share and follow buttons. Those taps are not handled here; they
 * post what=1 (share) or what=2 (follow) messages with the row's data to the handler. The adapter
 * also implements the player library's AdapterHide and AdapterPoxy callbacks: doInback takes a
 * video id and sends a play-count request through Retrofit, and doInHide hides the RelativeLayout
 * it is given.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.ChangePlayTimesService;
import com.obtelix.ledongfb.bean.PlayerCountResponse;
import com.obtelix.ledongfb.bean.VideoListResponse.RetContentBean;

import fm.jiecao.jcvideoplayer_lib.AdapterHide;
import fm.jiecao.jcvideoplayer_lib.AdapterPoxy;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoAdapter extends BaseAdapter implements AdapterHide,AdapterPoxy
{

    Context context;
    /**
     * The adapter's own list. addVideos copies elements into it, so later changes to the caller's
     * list do not affect the rows.
     */
    private ArrayList<RetContentBean> videos = new ArrayList<RetContentBean>();
    Handler handler;

    public VideoAdapter(Context context,Handler handler)
    {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Appends without checking for duplicates, so passing the same batch twice shows those videos
     * twice. A null argument makes addAll throw.
     */
    public void addVideos(ArrayList<RetContentBean> videos)
    {

        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    /**
     * Clearing and then notifying keeps the ListView from asking for positions that no longer
     * exist.
     */
    public void clearVideos()
    {
        videos.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return videos!=null?videos.size():0;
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
        final ViewHolder holder;
        if(convertView == null)
        {
            holder = new ViewHolder();
            convertView  = LayoutInflater.from(context).inflate(R.layout.jc_video_play,parent,false);
            holder.mLikeNumber = (TextView) convertView.findViewById(R.id.tv_like_content);
            holder.mPlayNumber = (TextView) convertView.findViewById(R.id.tv_play_content);
            holder.mCountComments = (TextView) convertView.findViewById(R.id.tv_count_comments);
            holder.mVideoCoverUrl = (ImageView) convertView.findViewById(R.id.iv_video_cover);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.mShare = (ImageView) convertView.findViewById(R.id.iv_share);
            holder.mFollow = (TextView) convertView.findViewById(R.id.tv_follow);
            holder.jcVideoPlayer = (JCVideoPlayer) convertView.findViewById(R.id.videoplayer);
            holder.rl = (RelativeLayout) convertView.findViewById(R.id.rv);
            convertView.setTag(holder);

        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // The bean is final so both click listeners capture this row's bean rather than reading
        // the list again at click time.
        final RetContentBean bean = videos.get(position);
        // A null entry skips all binding, so the reused view keeps whatever it last showed.
        if(bean!=null)
        {
            // Appending "" turns the count into a String whatever the getter returns, so the
            // CharSequence overload of setText is chosen and not setText(int), which looks up a
            // resource id.
            holder.mLikeNumber.setText(bean.getLikeNumber()+"");
            holder.mPlayNumber.setText(bean.getPlayNumber()+"次播放");
            holder.mCountComments.setText(bean.getCountComment()+"");
            holder.tv_time.setText(bean.getTimeLength());
            // With no URL, setUp is skipped and the player keeps its setup from the view's
            // previous row.
            if(bean.getVideoUrl()!=null){
                holder.jcVideoPlayer.setUp(bean.getVideoUrl(), bean.getVideoCoverUrl(),
                        bean.getVideoTitle());
            }

            holder.mShare.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Share sends what=1 with the keys videoId, videoUrl, title and picture, all
                    // taken from this row's bean.
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("videoId", bean.getVideoId());
                    bundle.putString("videoUrl",bean.getVideoUrl());
                    bundle.putString("title",bean.getVideoTitle());
                    bundle.putString("picture",bean.getVideoCoverUrl());
                    msg.setData(bundle);
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            });
            // Sends what=2 with the uploader and the viewer's follow state ("0" not followed, "1"
            // followed); the handler follows or unfollows.
            holder.mFollow.setText("1".equals(bean.getAttenStatus()) ? "已关注" : "关注");
            holder.mFollow.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUserId", bean.getUserId());
                    bundle.putString("uploadUserType", bean.getUploadUserType());
                    bundle.putString("getAttenStatus", bean.getAttenStatus());
                    msg.setData(bundle);
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            });
            // Both calls register this adapter with the player. One passes the row's video id and
            // the other passes the row's RelativeLayout, which match the arguments of doInback and
            // doInHide.
            holder.jcVideoPlayer.setStartListener(null,this,videos.get(position).getVideoId());
            holder.jcVideoPlayer.setStartListener(null,this,holder.rl);//此处传入类型为RelativeLayout的 view
        }
        return convertView;
    }

    public static class ViewHolder
    {
        TextView mLikeNumber;
        TextView mPlayNumber;
        TextView mCountComments;
        ImageView mVideoCoverUrl;
        TextView tv_time;
        JCVideoPlayer jcVideoPlayer;
        ImageView mShare;
        TextView mFollow;
        RelativeLayout rl;
    }

    @Override
    public void doInback(String video_id) {//增加播放次数
        loadVideos(video_id);
    }
    @Override
    public void doInHide(RelativeLayout rl) {//隐藏该图片
        rl.setVisibility(View.GONE);
    }
    /**
     * Builds a new Retrofit client and ChangePlayTimesService on every call and enqueues the
     * request, so it does not block the caller. Retrofit on Android delivers the callbacks on the
     * main thread, and the result does not update any row.
     */
    private void loadVideos(String videoId){

        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ChangePlayTimesService service = retrofit.create(ChangePlayTimesService.class);

        Call<PlayerCountResponse> call = service.changePlayTimes(videoId);

        call.enqueue(new Callback<PlayerCountResponse>() {
            @Override
            public void onResponse(Call<PlayerCountResponse> call, Response<PlayerCountResponse> response) {
                // body() is null on a non-2xx response or an empty body, so it is checked first.
                PlayerCountResponse response1 = response.body();
                if(response1 != null && "0".equals(response1.getRetCode())){

                }
            }

            @Override
            public void onFailure(Call<PlayerCountResponse> call, Throwable t) {
                // Reached on network or conversion failure. It shows a long toast using the
                // adapter's context.
                Toast.makeText(context,"网络请求失败",Toast.LENGTH_LONG).show();
            }
        });
    }

}
