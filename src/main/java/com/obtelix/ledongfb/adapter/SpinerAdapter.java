/*
 * Supplies the rows of a drop-down: one centred text view per string, with the row at selectIndex
 * in the highlight colour and the rest in grey. setValues swaps in new strings and a new selection
 * together and redraws.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtelix.ledongfb.R;

/**
 * Rows of a filter drop-down: one text per value, the selected one in the highlight colour.
 */
public class SpinerAdapter extends BaseAdapter {

    /**
     * Callback type for reacting to a picked row by its index.
     */
    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    private Context context;
    private String[] values;
    /**
     * Defaults to 0, so the first row is highlighted until setValues sets an index.
     */
    private int selectIndex;

    public SpinerAdapter(Context context, String[] values) {
        this.context = context;
        this.values = values;
    }

    /**
     * Replaces the strings and the highlighted index together, then redraws.
     */
    public void setValues(String[] values, int selectIndex) {
        this.values = values;
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array shows as zero rows.
        return values == null ? 0 : values.length;
    }

    @Override
    public Object getItem(int position) {
        return values[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever returns TextViews to be recycled.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            // 12dp converted to pixels; for example, at density 2 this gives 24px on each side.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
        }
        textView.setText(values[position]);
        // The row matching selectIndex takes btn_blue_bg_color, and every other row takes
        // text_gray_color.
        textView.setTextColor(context.getResources().getColor(position == selectIndex ? R.color.btn_blue_bg_color : R.color.text_gray_color));
        return textView;
    }
}
