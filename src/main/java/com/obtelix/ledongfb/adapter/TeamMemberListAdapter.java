/*
 * Shows a read-only list of team members in a shared row layout, binding each row from the list
 * handed to setData. The adapter keeps the caller's list object, so the caller controls both its
 * contents and when the view is refreshed.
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
import com.obtelix.ledongfb.bean.TeamMemberResponse.RetContentBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Members of a team in the item_membersherii row (as MemberSelectListAdapter, without the check
 * box): number, avatar, name, position and a captain or player tag.
 */
public class TeamMemberListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount is 0 before setData, which may later set it to null.
     */
    private List<RetContentBean> members = new ArrayList<>();

    public TeamMemberListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list itself, not a copy, and does not notify. Later changes the caller
     * makes to it appear on the next redraw.
     */
    public void setData(ArrayList<RetContentBean> members) {
        this.members = members;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return members != null ? members.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // The check box is hidden only on first inflation. Recycled rows already have it
            // hidden, since nothing here shows it again.
            view = LayoutInflater.from(context).inflate(R.layout.item_membersherii, null);
            view.findViewById(R.id.cb).setVisibility(View.GONE);
        }
        RetContentBean member = members.get(position);
        Glide.with(context).load(member.getHeadIcon()).placeholder(R.drawable.default_avatar)
                .bitmapTransform(new CropCircleTransformation(context)).into((ImageView) view.findViewById(R.id.iv_member));
        ((TextView) view.findViewById(R.id.tv_num)).setText("" + member.getPlayerNumber());
        ((TextView) view.findViewById(R.id.tv_name)).setText(member.getRealName());
        ((TextView) view.findViewById(R.id.tv_position)).setText(member.getAdeptPlace());
        TextView post = (TextView) view.findViewById(R.id.tv_post);
        // Only the exact text "1" marks a captain. Null or any other type gets the player tag and
        // colour.
        boolean captain = "1".equals(member.getPPlayerType());
        post.setText(captain ? "队长" : "队员");
        post.setBackgroundResource(captain ? R.drawable.tag_green : R.drawable.tag_orange);
        return view;
    }
}
