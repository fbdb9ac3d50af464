/*
 * Feeds a ListView with team members in one of two modes fixed at construction. In review mode
 * each row wires three buttons to managePlayer, which posts the decision with Retrofit and, on a
 * 200 reply, sends an empty message to the shared Handler. In the other mode a tap on the number
 * sends a message carrying the row position. The owner fills rows through addMembers and
 * clearMembers and acts on the Handler messages, since the adapter never reloads data itself.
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.ManagePlayerService;
import com.obtelix.ledongfb.bean.RequestStateResponse;
import com.obtelix.ledongfb.bean.TeamMemberResponse.RetContentBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Members of the team manager screen. status 1 lists the members waiting for review, each with
 * "set as captain", "pass" and "refuse" (player/managePlayer, status "1" passes and "2" refuses,
 * playerType "1" captain and "0" player), after which the handler reloads the tab (what 3).
 * status 2 lists the passed members with their number; a tap on it asks the handler for the
 * number dialog (what 1, "position" in the data).
 */
public class TeamManagerAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read in getView: 1 shows the review buttons and hides the number, and any other value does
     * the reverse.
     */
    private int status;
    private Handler handler;
    /**
     * Sent with every managePlayer request alongside the player id.
     */
    private String teamId;
    private List<RetContentBean> members = new ArrayList<>();

    public TeamManagerAdapter(Context context, int status, Handler handler, String teamId) {
        this.context = context;
        this.status = status;
        this.handler = handler;
        this.teamId = teamId;
    }

    /**
     * Appends after the existing rows without removing duplicates. Unlike clearMembers, it does
     * not call notifyDataSetChanged.
     */
    public void addMembers(ArrayList<RetContentBean> list) {
        members.addAll(list);
    }

    /**
     * Empties the rows and redraws at once, so a following addMembers starts again from position
     * 0.
     */
    public void clearMembers() {
        members.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a member's id changes whenever rows before it are
        // removed or reloaded.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A recycled row may still show another member, so everything below rebinds it on every
        // call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_team_member_review, parent, false);
        }
        final RetContentBean member = members.get(position);
        // The default avatar shows while the image loads, and the loaded image is cropped to a
        // circle.
        Glide.with(context).load(member.getHeadIcon()).placeholder(R.drawable.default_avatar)
                .bitmapTransform(new CropCircleTransformation(context)).into((ImageView) view.findViewById(R.id.iv_member));
        ((TextView) view.findViewById(R.id.tv_name)).setText(member.getRealName());
        ((TextView) view.findViewById(R.id.tv_position)).setText(member.getAdeptPlace());
        TextView number = (TextView) view.findViewById(R.id.mTvPlayTxt);
        View reviewButtons = view.findViewById(R.id.ll_captain_yes_pending_audit);
        if (status == 1) {
            reviewButtons.setVisibility(View.VISIBLE);
            number.setVisibility(View.GONE);
            // New listeners replace the ones a recycled row kept, which captured a different
            // member.
            view.findViewById(R.id.btn_captain_yes_is_pending_audit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    managePlayer(member.getPlayerId(), "1", "1");
                }
            });
            view.findViewById(R.id.btn_player_yes_is_pending_audit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    managePlayer(member.getPlayerId(), "1", "0");
                }
            });
            view.findViewById(R.id.btn_no_pending_audit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    managePlayer(member.getPlayerId(), "2", "0");
                }
            });
        } else {
            reviewButtons.setVisibility(View.GONE);
            number.setVisibility(View.VISIBLE);
            // A number of 0 or below shows the prompt text instead. For example, 7 shows "7" and 0
            // shows the prompt.
            number.setText(member.getPlayerNumber() > 0 ? String.valueOf(member.getPlayerNumber()) : "设置号码");
            number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // obtainMessage takes a pooled Message already targeted at this handler. The
                    // position is the adapter index and matches getItem only while the list is
                    // unchanged.
                    Message message = handler.obtainMessage(1);
                    Bundle data = new Bundle();
                    data.putInt("position", position);
                    message.setData(data);
                    handler.sendMessage(message);
                }
            });
        }
        return view;
    }

    /**
     * Each call builds its own Retrofit and enqueues the request asynchronously, so it returns
     * before the server answers, and repeated taps send separate requests.
     */
    private void managePlayer(String playerId, String playerStatus, String playerType) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(ManagePlayerService.class).managePlayer(playerId, playerStatus, playerType, teamId)
                .enqueue(new Callback<RequestStateResponse>() {
                    // Retrofit delivers these callbacks on the Android main thread, which the
                    // Toast calls rely on.
                    @Override
                    public void onResponse(Call<RequestStateResponse> call, Response<RequestStateResponse> response) {
                        // A null body, as with an HTTP error status, and any code other than "200"
                        // both count as failure. Only success triggers message 3.
                        if (response.body() != null && "200".equals(response.body().getRetCode())) {
                            Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                            handler.sendEmptyMessage(3);
                        } else {
                            Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RequestStateResponse> call, Throwable t) {
                        // Reached when no response arrives or the body cannot be converted. No
                        // reload message is sent, so the row stays as it was.
                        Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
