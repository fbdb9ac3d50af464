/*
 * Toggles one row's delete checkbox on click, keeping the adapter's checkedStates and
 * selectedPositions in step, and tells the adapter's handler with message 1 on select or 2 on
 * deselect.
 */
package com.obtelix.ledongfb.adapter;

import android.view.View;

class EventsItemClickListener implements View.OnClickListener {
    final EventsAdapter adapter;
    final EventsViewHolder finalHolder;
    final int position;

    EventsItemClickListener(EventsAdapter adapter, EventsViewHolder finalHolder, int position) {
        this.adapter = adapter;
        this.finalHolder = finalHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //选中添加进集合
        if (finalHolder.rb_del.isChecked()) {
            finalHolder.rb_del.setChecked(false);
            adapter.checkedStates.set(position, false);
            // Integer.valueOf makes this remove the stored position value, not the element at that
            // index.
            adapter.selectedPositions.remove(Integer.valueOf(position));
            //发送选中的信息
            adapter.handler.sendEmptyMessage(2);
        } else {
            finalHolder.rb_del.setChecked(true);
            adapter.checkedStates.set(position, true);
            adapter.selectedPositions.add(position);
            //发送选中的信息
            adapter.handler.sendEmptyMessage(1);
        }
    }
}
