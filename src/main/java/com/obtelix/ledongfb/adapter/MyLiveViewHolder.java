/*
 * Caches the seven child views of one live-broadcast row, so MyLiveAdapter.getView can rebind a
 * recycled row without searching again.
 */
package com.obtelix.ledongfb.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MyLiveViewHolder {
    final MyLiveAdapter adapter;
    ImageView iv_image;

    ImageView iv_state;

    ImageView iv_share;

    TextView tv_number;

    TextView tv_title;

    TextView tv_date;

    TextView tv_length;

    MyLiveViewHolder(MyLiveAdapter adapter) {
        this.adapter = adapter;
    }
}
