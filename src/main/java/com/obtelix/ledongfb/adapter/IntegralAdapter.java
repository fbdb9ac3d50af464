/*
 * Supplies rows of a ranking-style table to a list view by inflating item_integral and caching its
 * ten child views in a ViewHolder that is stored as the row's tag. The row count is a fixed 20 and
 * does not depend on the integrals list. getView only looks the views up and sets no text or
 * image, so every row shows whatever the layout itself defines.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.IntegralResponse;

import java.util.List;

public class IntegralAdapter extends BaseAdapter {

    private Context context;
    private List<IntegralResponse> integrals;

    public IntegralAdapter(Context context) {
        this.context = context;
    }

    /**
     * Always reports 20 rows, so the list asks for positions 0 through 19 whether or not any data
     * exists.
     */
    public int getCount() {
        return 20;
    }

    public Object getItem(int i) {
        // Reads from integrals, which no code here sets, so this returns null while the field is unset.
        return integrals == null ? null : integrals.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * A recycled view already carries its holder in its tag, so findViewById runs only once per
     * inflated row. The holder fetched in the else branch is not used after that.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_integral, viewGroup, false);
            viewHolder.mRank = (TextView) view.findViewById(R.id.item_integral_rank);
            viewHolder.mTeamIcon = (ImageView) view.findViewById(R.id.common_icon);
            viewHolder.mTeamName = (TextView) view.findViewById(R.id.common_text_center);
            viewHolder.mScore = (TextView) view.findViewById(R.id.item_integral_score);
            viewHolder.mWin = (TextView) view.findViewById(R.id.item_integral_win);
            viewHolder.mAll = (TextView) view.findViewById(R.id.item_integral_all);
            viewHolder.mDefeat = (TextView) view.findViewById(R.id.item_integral_defeat);
            viewHolder.mGet = (TextView) view.findViewById(R.id.item_integral_get);
            viewHolder.mMiss = (TextView) view.findViewById(R.id.item_integral_miss);
            viewHolder.mIntegral = (TextView) view.findViewById(R.id.item_integral_integral);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        return view;

    }

    /**
     * Holds one reference for each child view of item_integral, so recycled rows skip the lookups.
     */
    public class ViewHolder {
        TextView mRank;
        ImageView mTeamIcon;
        TextView mTeamName;
        TextView mScore;
        TextView mWin;
        TextView mAll;
        TextView mDefeat;
        TextView mGet;
        TextView mMiss;
        TextView mIntegral;

    }

}
