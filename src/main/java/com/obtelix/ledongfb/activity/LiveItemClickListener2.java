/*
 * Opens the video player for a tapped live entry, copying nine of its fields into the intent; the
 * iconUrl extra carries the entry's getTxUrl value.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LiveItemClickListener2 implements AdapterView.OnItemClickListener {
    final MyLiveActivity activity;

    LiveItemClickListener2(MyLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataList, which LiveListCallback2 extends in step with the adapter, so
        // both must hold the same rows in the same order.
        Intent i = new Intent(activity, NEVideoPlayerActivity.class);
        i.putExtra("liveUserId", activity.dataList.get(position).getLiveUserId());
        i.putExtra("url", activity.dataList.get(position).getUrl());
        i.putExtra("title", activity.dataList.get(position).getTitle());
        i.putExtra("fmUrl", activity.dataList.get(position).getFmUrl());
        i.putExtra("status", activity.dataList.get(position).getStatus());
        i.putExtra("iconUrl", activity.dataList.get(position).getTxUrl());
        i.putExtra("beginDate", activity.dataList.get(position).getBeginDate());
        i.putExtra("cid", activity.dataList.get(position).getCid());
        i.putExtra("liveId", activity.dataList.get(position).getLiveId());
        activity.startActivity(i);
    }
}
