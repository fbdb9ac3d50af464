// Working replacement for WheelView (com.wx.wheelview.widget.WheelView), which no registry here
// serves: a list showing wheelSize rows whose centre row is the selected item. A tap on a row or a
// scroll that comes to rest selects the row in the centre and reports it to the listener (which hears at
// once of the row the wheel rests on when it is set); a joined
// wheel then gets the list that joinDatas holds under the selected item's text.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WheelView extends ListView {

    /**
     * Only None is offered here; the library's WheelView also has Common and Holo skins.
     */
    public enum Skin { None }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object item);
    }

    /** Colours and text sizes (sp; 0 keeps the row's own size) of the rows. */
    public static class WheelViewStyle {
        public int backgroundColor = Color.TRANSPARENT;
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        public int textSize;
        public int selectedTextSize;
    }

    private final int rowHeight;
    private final Rows rows = new Rows();
    private BaseWheelAdapter adapter;
    private List data = new ArrayList();
    private int wheelSize = 3;
    private int selection;
    private WheelViewStyle style = new WheelViewStyle();
    private OnWheelItemSelectedListener listener;
    private WheelView joined;
    private Map<String, ? extends List<?>> joinData;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setVerticalScrollBarEnabled(false);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                settle(position - wheelSize / 2);
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                View top = getChildAt(0);
                if (state == SCROLL_STATE_IDLE && top != null) {
                    // with wheelSize / 2 blank rows on top, the row at the top is the item in the centre
                    settle(getFirstVisiblePosition() + (-top.getTop() > rowHeight / 2 ? 1 : 0));
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter adapter) {
        this.adapter = adapter;
        adapter.setData(data);
        setAdapter(rows);
    }

    public void setWheelSize(int wheelSize) {
        // Any size is kept here, even ones too; the library's WheelView throws for an even wheel
        // size.
        this.wheelSize = wheelSize;
        rows.notifyDataSetChanged();
        requestLayout();
    }

    public void setSkin(Skin skin) {
        // Skin.None: plain rows, no dividers
        setDivider(null);
        setDividerHeight(0);
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        setBackgroundColor(style.backgroundColor);
        rows.notifyDataSetChanged();
    }

    /** Shows the list with its first item selected; the listener hears of later selections. */
    public void setWheelData(List list) {
        data = list != null ? list : new ArrayList();
        selection = 0;
        if (adapter != null) {
            adapter.setData(data);
        }
        rows.notifyDataSetChanged();
        setSelection(0);
    }

    /** The listener hears at once of the item the wheel rests on, then of each later selection. */
    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
        if (listener != null && !data.isEmpty()) {
            listener.onItemSelected(selection, data.get(selection));
        }
    }

    /** Position of the selected item in the wheel's data. */
    public int getSelection() {
        return selection;
    }

    /** The joined wheel is refilled from joinDatas whenever this wheel's selection changes. */
    public void join(WheelView wheel) {
        joined = wheel;
    }

    public void joinDatas(Map<String, ? extends List<?>> map) {
        joinData = map;
    }

    private void settle(int position) {
        if (data.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(data.size() - 1, position));
        setSelection(position);
        if (position != selection) {
            selection = position;
            rows.notifyDataSetChanged();
            report();
        }
    }

    private void report() {
        if (listener != null) {
            listener.onItemSelected(selection, data.get(selection));
        }
        if (joined != null && joinData != null) {
            joined.setWheelData(joinData.get(String.valueOf(data.get(selection))));
            if (!joined.data.isEmpty()) {
                joined.report();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    private void paint(View row, boolean selected) {
        if (row instanceof TextView) {
            TextView text = (TextView) row;
            text.setTextColor(selected ? style.selectedTextColor : style.textColor);
            int size = selected ? style.selectedTextSize : style.textSize;
            if (size > 0) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
        } else if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                paint(((ViewGroup) row).getChildAt(i), selected);
            }
        }
    }

    /** The adapter's rows with wheelSize / 2 blank rows above and below, so each item can reach the centre. */
    private class Rows extends BaseAdapter {
        @Override
        public int getCount() {
            return data.isEmpty() ? 0 : data.size() + wheelSize / 2 * 2;
        }

        @Override
        public Object getItem(int position) {
            int item = position - wheelSize / 2;
            return item >= 0 && item < data.size() ? data.get(item) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            int item = position - wheelSize / 2;
            return item >= 0 && item < data.size() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row;
            if (getItemViewType(position) == 1) {
                row = convertView != null ? convertView : new View(getContext());
            } else {
                int item = position - wheelSize / 2;
                row = adapter.getView(item, convertView, parent);
                paint(row, item == selection);
            }
            row.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
            return row;
        }
    }
}
