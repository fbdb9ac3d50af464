/*
 * Backs a list of collected matches and shows each as a row with logo, poster, team counts,
 * countdown or status text, and a delete checkbox that appears only in edit mode. getView binds a
 * row and attaches an EventsItemClickListener, which flips the row's entry in checkedStates and
 * selectedPositions and notifies the handler. deleteSelected later removes those positions from
 * matches and resets both lists.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.CollectGameResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class EventsAdapter extends BaseAdapter {

    /**
     * Rows come from appended pages; positions in selectedPositions and checkedStates index into
     * this list.
     */
    private List<CollectGameResponse.RetContentBean> matches = new ArrayList<CollectGameResponse.RetContentBean>();
    private Context context;
    private boolean editMode = false;
    /**
     * Package-private so EventsItemClickListener can add and remove positions as the user ticks
     * rows.
     */
    ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Per-position checkbox state, read when a row is bound so recycled views show the right tick.
     */
    ArrayList<Boolean> checkedStates = new ArrayList<>();
    /**
     * Receives message 1 when a row is ticked and 2 when it is unticked.
     */
    Handler handler;

    public EventsAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void addMatches(List<CollectGameResponse.RetContentBean> matches) {
        this.matches.addAll(matches);
        this.notifyDataSetChanged();
    }

    public void clearMatches() {
        this.matches.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Unchecks every row and forgets the selected positions.
     */
    public void clearSelection() {
        selectedPositions.clear();
        Collections.fill(checkedStates, false);
        notifyDataSetChanged();
    }

    public ArrayList<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    @Override
    public Object getItem(int position) {
        return matches.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //初始化状态
        for (int i = 0; i < matches.size(); i++) {
            checkedStates.add(false);
        }

        EventsViewHolder holder;
        // A recycled view keeps its holder in the tag, so the lookups run only when a new row is
        // inflated.
        if (convertView == null) {
            holder = new EventsViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_meeting_s, null);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_ms_icon);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_ms_title);
            holder.iv_card = (ImageView) convertView.findViewById(R.id.iv_ms_card);
            holder.tv_person_num = (TextView) convertView.findViewById(R.id.tv_ms_person_num);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_ms_num);
            holder.tv_total_num = (TextView) convertView.findViewById(R.id.tv_ms_total_nun);
            holder.tv_time_text = (TextView) convertView.findViewById(R.id.tv_ms_time_text);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_ms_times);
            holder.tv_stop = (TextView) convertView.findViewById(R.id.tv_ms_stop);
            holder.ll_del = (LinearLayout) convertView.findViewById(R.id.ll_del);
            holder.rb_del = (RadioButton) convertView.findViewById(R.id.rb_del);

            convertView.setTag(holder);
        } else {
            holder = (EventsViewHolder) convertView.getTag();
        }
        // A row without match details keeps whatever the recycled view last showed, apart from the
        // checkbox and delete area.
        CollectGameResponse.RetContentBean.MatchDTOBean match = matches.get(position).getMatchDTO();
        if (match != null) {
            Glide.with(context).load(match.getMatchLogo()).bitmapTransform(new CropCircleTransformation(context)).into(holder.iv_icon);
            Glide.with(context).load(match.getPublicityPicture()).into(holder.iv_card);
            holder.tv_title.setText(match.getMatchName());
            holder.tv_person_num.setText(match.getMatchSystem());
            holder.tv_num.setText(match.getTeamCount() + "");
            holder.tv_total_num.setText(match.getTeamMount() + "");
            holder.tv_time.setText(match.getDay() + "天" + match.getHour() + "小时");

            // Status "2" shows the day/hour countdown; "3", "4" and "5" hide it and show
            // in-progress, finished or registration-closed text instead.
            if (match.getStatus().equals("2")) {
                holder.tv_time_text.setVisibility(View.VISIBLE);
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_stop.setVisibility(View.GONE);
            } else if (match.getStatus().equals("3")) {
                holder.tv_stop.setVisibility(View.VISIBLE);
                holder.tv_stop.setText("进行中");
                holder.tv_time_text.setVisibility(View.GONE);
                holder.tv_time.setVisibility(View.GONE);
            } else if (match.getStatus().equals("4")) {
                holder.tv_stop.setVisibility(View.VISIBLE);
                holder.tv_stop.setText("已结束");
                holder.tv_time_text.setVisibility(View.GONE);
                holder.tv_time.setVisibility(View.GONE);
            } else if (match.getStatus().equals("5")) {
                holder.tv_stop.setVisibility(View.VISIBLE);
                holder.tv_stop.setText("截止报名");
                holder.tv_time_text.setVisibility(View.GONE);
                holder.tv_time.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(context, "数据为空", Toast.LENGTH_SHORT).show();
        }


        // Set from stored state, not left from the recycled view, so ticks don't jump between rows
        // while scrolling.
        holder.rb_del.setChecked(checkedStates.get(position));
        if (editMode) {
            holder.ll_del.setVisibility(View.VISIBLE);
        } else {
            holder.ll_del.setVisibility(View.GONE);
        }

        // A new listener on each bind captures the row's current position, since a recycled view
        // may now show a different match.
        holder.ll_del.setOnClickListener(new EventsItemClickListener(EventsAdapter.this, holder, position));

        return convertView;
    }

    /**
     * Doesn't call notifyDataSetChanged, so the delete area changes only when rows are next bound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void deleteSelected() {
        // Removing from the highest index down keeps lower indices valid: for selections 1 and 3,
        // index 3 goes first, then 1; ascending order would remove 1 and then the item that was
        // originally at 4.
        Collections.sort(selectedPositions, Collections.reverseOrder());
        for (int i = 0; i < selectedPositions.size(); i++) {
            // The int cast picks List.remove(int index) rather than remove(Object).
            matches.remove((int) selectedPositions.get(i));
        }
        // Rebuilt to the new size so every remaining row starts unticked.
        checkedStates.clear();
        for (int i = 0; i < matches.size(); i++) {
            checkedStates.add(false);
        }
        selectedPositions.clear();
        notifyDataSetChanged();
    }
}
