package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtelix.ledongfb.R;

/**
 * Adapter for the scorers table, the twin of IntegralAdapter: twenty ranked rows of the
 * item_shooter layout, with no data source behind them yet.
 */
public class ShooterAdapter extends BaseAdapter {

    private Context context;

    public ShooterAdapter(Context context) {
        this.context = context;
    }

    public int getCount() {
        // Always twenty ranked rows, whatever data exists.
        return 20;
    }

    public Object getItem(int i) {
        // The item is the position itself, boxed as an Integer.
        return i;
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_shooter, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.shooter_tv_rank)).setText(String.valueOf(i + 1));
        // Only the rank is written, as position + 1 (row 0 shows "1"). Other views keep what the
        // layout or an earlier bind left there.
        return view;
    }
}
