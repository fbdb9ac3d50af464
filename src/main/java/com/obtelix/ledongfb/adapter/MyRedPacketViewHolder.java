/*
 * Caches the five child views of one red-packet row, so MyRedPacketAdapter.getView can restyle a
 * recycled row directly.
 */
package com.obtelix.ledongfb.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MyRedPacketViewHolder {
    final MyRedPacketAdapter adapter;
    ImageView iv_no;

    TextView tv_validity;

    TextView tv_money;

    TextView tv_use;

    ImageView iv_red_bg;

    MyRedPacketViewHolder(MyRedPacketAdapter adapter) {
        this.adapter = adapter;
    }
}
