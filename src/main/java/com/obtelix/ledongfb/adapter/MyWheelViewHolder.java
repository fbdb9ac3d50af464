/*
 * Caches the one TextView of a wheel row, so MyWheelAdapter.bindView can refill a reused row.
 */
package com.obtelix.ledongfb.adapter;

import android.widget.TextView;

class MyWheelViewHolder {
    final MyWheelAdapter adapter;
    TextView textView;

    MyWheelViewHolder(MyWheelAdapter adapter) {
        this.adapter = adapter;
    }
}
