/*
 * Backs an editable list of collected videos, each row with a cover, a play button, counts, a
 * share button and an inline player. Row actions go to the Handler given at construction rather
 * than to callbacks: what 1 and 2 when a row is checked or unchecked in edit mode, and what 3 with
 * a Bundle describing the video when share is tapped. Edit mode is driven by setEditMode,
 * clearSelection and deleteSelected, which share the checkedStates and selectedPositions lists
 * with the row click handlers. Pressing play hides the cover, raises the shown count by one and
 * sends a play-count request to the server.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.ChangePlayTimesService;
import com.obtelix.ledongfb.bean.CollectVideoResponse;
import com.obtelix.ledongfb.bean.PlayerCountResponse;

import fm.jiecao.jcvideoplayer_lib.AdapterHide;
import fm.jiecao.jcvideoplayer_lib.AdapterPoxy;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Also implements the player library's two listener interfaces, so each row can register this
 * adapter with its player.
 */
public class CollectionVideoAdapter extends BaseAdapter implements AdapterHide, AdapterPoxy {
    private List<CollectVideoResponse.RetContentBean> videos = new ArrayList<>();
    /**
     * When true, each row shows its check area; set through setEditMode.
     */
    private boolean editMode = false;
    /**
     * Positions checked in edit mode; deleteSelected removes these and then empties the list.
     */
    ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Checked flag per position, read when a row is bound so a reused view shows the right state.
     */
    ArrayList<Boolean> checkedStates = new ArrayList<>();
    Context context;
    Handler handler;

    public CollectionVideoAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }
    /**
     * Appends to the current videos and redraws; pair with clear to replace them.
     */
    public void addVideos(List<CollectVideoResponse.RetContentBean> videos) {
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }
    public void  clear(){
        videos.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (int i = 0; i < videos.size(); i++) {
            checkedStates.add(false);
        }
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_collection_video_item, null);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.text_play_num = (TextView) convertView.findViewById(R.id.text_play_num);
            holder.text_like_num = (TextView) convertView.findViewById(R.id.text_like_num);
            holder.text_comments_num = (TextView) convertView.findViewById(R.id.text_comments_num);
            holder.iv_share = (ImageView) convertView.findViewById(R.id.iv_share);
            holder.ll_del = (LinearLayout) convertView.findViewById(R.id.ll_del);
            holder.video_play_btn = (ImageView) convertView.findViewById(R.id.video_play_btn);
            holder.video_tv_videoCoverUrl = (ImageView) convertView.findViewById(R.id.video_tv_videoCoverUrl);
            holder.rb_del = (RadioButton) convertView.findViewById(R.id.rb_del);
            holder.jcVideoPlayer = (JCVideoPlayer) convertView.findViewById(R.id.video_player_item);
            holder.rl = (RelativeLayout) convertView.findViewById(R.id.video_bottom_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A row whose entry has no video model shows only a toast and keeps the reused view's
        // earlier content.
        final CollectVideoResponse.RetContentBean.VideoDTOModelBean vl = videos.get(position).getVideoDTOModel();
        if (vl != null) {
            //视频封面
            holder.video_tv_videoCoverUrl.setVisibility(View.VISIBLE);
            // With a video URL the remote cover and the play button show; without one a bundled
            // cover is shown and the play button is hidden.
            if (vl.getVideoUrl() != null) {
                Glide.with(context).load(vl.getVideoCoverUrl()).placeholder(R.drawable.style_default_image).centerCrop().into(holder.video_tv_videoCoverUrl);
                holder.video_play_btn.setVisibility(View.VISIBLE);
            } else {
                Glide.with(context).load(R.drawable.cover_course).centerCrop().into(holder.video_tv_videoCoverUrl);
                holder.video_play_btn.setVisibility(View.GONE);
            }
            //视频播放次数
            holder.text_play_num.setText(vl.getPlayNumber() + "次播放");

            holder.text_like_num.setText(vl.getLikeNumber());
            holder.text_comments_num.setText(vl.getCountComment());
            // The inline player is set up only when there is a URL to play.
            if (vl.getVideoUrl() != null) {
                holder.jcVideoPlayer.setUp(vl.getVideoUrl(), vl.getVideoCoverUrl(), vl.getVideoTitle());
            }
            // Captured as final so the click listener below can send it with the play-count
            // request.
            final String id = vl.getVideoId();
            holder.video_play_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击播放后发送请求计算播放次数
                    holder.video_play_btn.setVisibility(View.GONE);
                    holder.video_tv_videoCoverUrl.setVisibility(View.GONE);
                    requestPlayCount(id);
                    // The shown count is raised locally without waiting for the server; e.g. a
                    // play number of "12" becomes 13 and shows as 13次播放, since the Integer and 1
                    // are added before the text is appended.
                    holder.text_play_num.setText(Integer.valueOf(vl.getPlayNumber()) + 1 + "次播放");
                }
            });
            //单选框状态
            holder.rb_del.setChecked(checkedStates.get(position));
            //判断是否在编辑模式中
            if (editMode) {
                holder.ll_del.setVisibility(View.VISIBLE);
            } else {
                holder.ll_del.setVisibility(View.GONE);
            }

            // Tapping the delete area toggles this row, updating the radio button, checkedStates
            // and selectedPositions together so they stay in step; unchecking removes the position
            // by value, since it is boxed to an Integer first.
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChecked = holder.rb_del.isChecked();
                    //选中了,则取消
                    if (isChecked) {
                        holder.rb_del.setChecked(false);
                        checkedStates.set(position, false);
                        //移除取消选中的item的位置
                        selectedPositions.remove(Integer.valueOf(position));
                        // Message 2 tells the handler a row was unchecked, 1 that it was checked.
                        handler.sendEmptyMessage(2);
                    }
                    //没有选,则选中
                    else {
                        holder.rb_del.setChecked(true);
                        checkedStates.set(position, true);
                        //保存选中的item的位置
                        selectedPositions.add(position);
                        handler.sendEmptyMessage(1);
                    }
                }
            });
            // Share sends message 3 with the video's id, URL, title, introduction and comment
            // count in the Bundle, leaving the sharing itself to the handler's owner.
            holder.iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("videoId", vl.getVideoId());
                    bundle.putString("videoUrl", vl.getVideoUrl());
                    bundle.putString("videoTitle", vl.getVideoTitle());
                    bundle.putString("videoIntroduce", vl.getVideoIntroduce());
                    bundle.putString("videoCountComment", vl.getCountComment());
                    message.setData(bundle);
                    message.what = 3;
                    handler.sendMessage(message);
                }
            });
            // The adapter is registered twice with the player, once with the video id and once
            // with the row's bottom layout; doInback and doInHide are the matching interface
            // methods.
            holder.jcVideoPlayer.setStartListener(null, this, vl.getVideoId());
            holder.jcVideoPlayer.setStartListener(null, this, holder.rl);
        }
        else Toast.makeText(context, "数据为空", Toast.LENGTH_LONG).show();
        return convertView;
    }

    class ViewHolder {
        TextView tv_time, text_play_num, text_like_num, text_comments_num;
        ImageView iv_share, video_play_btn;
        ImageView video_tv_videoCoverUrl;
        RelativeLayout rl;
        LinearLayout ll_del;
        RadioButton rb_del;
        JCVideoPlayer jcVideoPlayer;
    }

    /**
     * Resets every check to false, sized to the current video count, before switching mode, so
     * entering or leaving edit mode starts with nothing checked.
     */
    public void setEditMode(boolean editMode) {
        checkedStates.clear();
        for (int i = 0; i < videos.size(); i++) {
            checkedStates.add(false);
        }
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Unchecks every row and forgets the selected positions.
     */
    public void clearSelection() {
        selectedPositions.clear();
        Collections.fill(checkedStates, false);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so the caller sees later changes and can alter the
     * selection.
     */
    public ArrayList<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void deleteSelected() {
        // Highest position first, so each removal leaves the positions still to remove in place.
        Collections.sort(selectedPositions, Collections.reverseOrder());
        // Worked case: with positions [1, 3] selected, sorting gives [3, 1]; removing 3 then 1
        // drops exactly those rows, whereas removing 1 first would shift the old row 3 to index 2.
        for (int i = 0; i < selectedPositions.size(); i++) {
            // The int cast picks remove by index; without it the boxed Integer would be removed as
            // an object, and no video would match.
            videos.remove((int) selectedPositions.get(i));
        }
        // Flags are rebuilt for the shorter list, all unchecked, and then the selection is
        // emptied.
        checkedStates.clear();
        for (int i = 0; i < videos.size(); i++) {
            checkedStates.add(false);
        }
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Player callback with a video id; counts one play on the server.
     */
    @Override
    public void doInback(String id) {
        requestPlayCount(id);
    }

    /**
     * Player callback that hides the layout it is given, the row's bottom bar.
     */
    @Override
    public void doInHide(RelativeLayout layout) {
        layout.setVisibility(View.GONE);
    }

    /**
     * Sends the play-count request for the given video id asynchronously through Retrofit with
     * Gson parsing; a failed call shows a toast.
     */
    private void requestPlayCount(String id) {
        Retrofit retro = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ChangePlayTimesService request = retro.create(ChangePlayTimesService.class);
        Call<PlayerCountResponse> call = request.changePlayTimes(id);
        call.enqueue(new Callback<PlayerCountResponse>() {
            @Override
            public void onResponse(Call<PlayerCountResponse> call, Response<PlayerCountResponse> response) {
                if (response.body() != null && response.body().getRetCode().equals("0")) {
                }
            }

            @Override
            public void onFailure(Call<PlayerCountResponse> call, Throwable t) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_LONG).show();
            }
        });
    }
}
