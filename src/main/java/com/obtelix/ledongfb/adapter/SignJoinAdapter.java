/*
 * Lists the user's teams to sign up with, each showing logo, full name and player count, and
 * tracks a single tapped team. The tap stores the position in selected and redraws so that only
 * that row is tinted. It then sends message 1 to the handler with "position" in its data. The team
 * list is the caller's own and is only read here.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.SignJoinResponse.RetContentBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * The user's teams to sign up with, in the item_teams row. A tap marks one team and sends its
 * position to the handler (what 1, "position" in the data).
 */
public class SignJoinAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; changes the caller makes show after notifyDataSetChanged.
     */
    private List<RetContentBean> teams;
    private Handler handler;
    /**
     * -1 means no row is tinted until the first tap.
     */
    private int selected = -1;

    public SignJoinAdapter(Context context, List<RetContentBean> teams, Handler handler) {
        this.context = context;
        this.teams = teams;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return teams != null ? teams.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return teams.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated without a parent, so layout parameters from the row's root element are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_teams, null);
        }
        RetContentBean team = teams.get(position);
        // default_head_img replaces a logo that fails to load.
        Glide.with(context).load(team.getTeamLogoUrl()).error(R.drawable.default_head_img)
                .bitmapTransform(new CropCircleTransformation(context)).into((ImageView) view.findViewById(R.id.iv_icon));
        ((TextView) view.findViewById(R.id.tv_team_name)).setText(team.getTeamFullname());
        ((TextView) view.findViewById(R.id.tv_num)).setText(team.getPlayerCount() + "人");
        // Every row gets a background on each bind, so a recycled view loses a tint from its
        // previous row.
        view.setBackgroundColor(position == selected ? Color.parseColor("#E3F2FD") : Color.WHITE);
        // A new listener is set on each bind and captures this row's position, so a recycled view
        // reports the row it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tapping row 2 sets selected to 2. The redraw tints row 2 and turns
                // every other row white.
                selected = position;
                notifyDataSetChanged();
                // The handler receives what 1 with the tapped position in the "position" key of
                // its data.
                Message message = handler.obtainMessage(1);
                Bundle data = new Bundle();
                data.putInt("position", position);
                message.setData(data);
                handler.sendMessage(message);
            }
        });
        return view;
    }
}
