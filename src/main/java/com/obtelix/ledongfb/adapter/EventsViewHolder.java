/*
 * Holds the view references for one row of EventsAdapter, including the row's delete layout and
 * radio button, plus a back-reference to that adapter.
 */
package com.obtelix.ledongfb.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

class EventsViewHolder {
    ImageView iv_icon;
    TextView tv_title;
    ImageView iv_card;
    TextView tv_person_num;
    TextView tv_num;
    TextView tv_total_num;
    TextView tv_time;
    TextView tv_time_text;
    TextView tv_stop;
    LinearLayout ll_del;
    RadioButton rb_del;
    final EventsAdapter adapter;

    EventsViewHolder(EventsAdapter adapter) {
        this.adapter = adapter;
    }
}
