/*
 * Sends a click on a row's button to ConcernAdapter.cancelAttention with the user id captured at
 * bind time; the clicked view must be a TextView.
 */
package com.obtelix.ledongfb.adapter;

import android.view.View;
import android.widget.TextView;

class ConcernClickListener implements View.OnClickListener {
    final ConcernAdapter adapter;
    final String fanUserId;

    ConcernClickListener(ConcernAdapter adapter, String fanUserId) {
        this.adapter = adapter;
        this.fanUserId = fanUserId;
    }

    @Override
    public void onClick(View v) {
        //已关注点击事件
        TextView tv = (TextView) v;
        //取消关注
       adapter.cancelAttention(tv, fanUserId);
    }
}
