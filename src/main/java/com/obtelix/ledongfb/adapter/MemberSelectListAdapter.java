/*
 * Backs a player-selection list that has a checkbox in each row. A parallel checkedStates list
 * holds one Boolean per member, all false at construction, and keeps each row's check state apart
 * from the recycled CheckBox views. selectedPositions records the positions the user ticked.
 * getView restores the stored state and then wires a listener: type "1" players are forced checked
 * and locked, while type "0" players either have checking blocked or have the toggle recorded
 * along with message 1 or 0 posted to the supplied Handler. Callers read the result through
 * getSelectedPositions.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.MemberSelectListResponse.RetContentBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MemberSelectListAdapter extends BaseAdapter {
    /**
     * 比赛报名选择球员界面的listview的适配器，注意其中的checkbox的逻辑.
     */
    Context context;
    private List<RetContentBean> members = new ArrayList<RetContentBean>();
    /**
     * Indexed by list position. It matches members in length only while members keeps the size it
     * had at construction.
     */
    ArrayList<Boolean> checkedStates = new ArrayList<>();
    /**
     * Holds positions in the order they were ticked, and a position is taken out again when its
     * box is unticked.
     */
    ArrayList<Integer> selectedPositions = new ArrayList<>();

    /**
     * Receives what 1 for each tick and what 0 for each untick, so the owner can keep a running
     * count.
     */
    Handler handler;

    private boolean enabledFlag = false;

    public MemberSelectListAdapter(Context context, List<RetContentBean> members, Handler handler) {
        this.context = context;
        this.members = members;
        this.handler = handler;
        for (int i = 0; i < members.size(); i++) {
            checkedStates.add(false);//对List的每一项默认都设置为未选中
        }
    }

    /**
     * Returns the live list itself, so later ticks change what the caller holds.
     */
    public ArrayList<Integer> getSelectedPositions() {
        return selectedPositions;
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A final copy lets the listener closures keep the position that was bound here, even
        // after a recycled row is rebound to another position.
        final int i = position;//注意viewholder模式中的更改位置
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_membersherii, null);

            holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
            holder.iv_member = (ImageView) view.findViewById(R.id.iv_member);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_post = (TextView) view.findViewById(R.id.tv_post);
            holder.tv_position = (TextView) view.findViewById(R.id.tv_position);
            holder.cb = (CheckBox) view.findViewById(R.id.cb);

            view.setTag(holder);
            // The position tag is set when the row is created and again when it is recycled, so it
            // always holds the position being bound.
            holder.cb.setTag(position);//同时把位置信息设置到CheckBox的tag中
        } else {
            holder = (ViewHolder) view.getTag();
            holder.cb.setTag(position);
        }

        RetContentBean item = members.get(position);
        final Boolean isCs = item.isCs();
        if (item != null) {

            Glide.with(context).load(item.getHeadIcon())
                    .bitmapTransform(new CropCircleTransformation(context)).into(holder.iv_member);
            holder.tv_num.setText("" + item.getPlayerNumber());
            holder.tv_name.setText(item.getRealName());
            holder.tv_position.setText(item.getAdeptPlace());


            // Clears any listener from a previous row, then restores this row's stored state.
            holder.cb.setOnCheckedChangeListener(null);
            // The listener is null at this point, so restoring the stored state sends no Handler
            // message and does not change selectedPositions.
            holder.cb.setChecked(checkedStates.get(position));//bind the listview's state with the cb's state.
            String pPlayerType = item.getPPlayerType();
            // The tag was set to this position earlier in the same call, so this comparison is
            // true on each bind.
            if ((int) holder.cb.getTag() == position) {
                if (pPlayerType.equals("1")) {
                    holder.tv_post.setBackgroundResource(R.drawable.tag_green);

                    // Type "1" players are marked selected only in the stored state. No listener
                    // is attached for them, so they never enter selectedPositions and send no
                    // message.
                    checkedStates.set(i, true);
                    holder.cb.setChecked(true);//类型为1的球员默认选中
                    holder.cb.setEnabled(false);//选中就不能再取消
                } else if (pPlayerType.equals("0")) {
                    holder.tv_post.setBackgroundResource(R.drawable.tag_orange);
                    // Re-enabled because a recycled row may have been disabled while it showed a
                    // type "1" player.
                    holder.cb.setEnabled(true);

                    if (isCs) {//如果该球员已经参加该赛事
                        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Reverting to the stored state undoes the tick. The revert calls
                                // this listener again with isChecked false, and that call does
                                // nothing.
                                if (isChecked) {
                                    Toast.makeText(context, "该球员已参加该赛事", Toast.LENGTH_SHORT).show();
                                    buttonView.setChecked(checkedStates.get(i));
                                }
                            }
                        });
                    } else {
                        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // The stored state is updated first, so a later rebind of this
                                // position shows the user's choice.
                                checkedStates.set(i, isChecked);
                                if (isChecked) {
                                    handler.sendEmptyMessage(1);
                                    selectedPositions.add(i);
                                } else {
                                    handler.sendEmptyMessage(0);
                                    // Finds the first index holding this position and then removes
                                    // by that index, not by value.
                                    int pos = selectedPositions.indexOf(i);
                                    selectedPositions.remove(pos);
                                }
                            }
                        });
                    }
                }
            }
        }
        return view;
    }

    class ViewHolder {
        TextView tv_num;
        ImageView iv_member;
        TextView tv_name;
        TextView tv_post;
        TextView tv_position;
        CheckBox cb;
    }
}
