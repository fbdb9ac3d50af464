/*
 * Applies a chosen status. It shows the picked label, looks up that label's code in the fragment's
 * status map, then clears the list and reloads from page 1 with the other filters kept.
 */
package com.obtelix.ledongfb.fragment;

import com.obtelix.ledongfb.adapter.SpinerAdapter;

import java.util.Map;

class StatusSelectListener implements SpinerAdapter.IOnItemSelectListener {
    final StatusClickListener statusClickListener;
    StatusSelectListener(StatusClickListener statusClickListener) {
        this.statusClickListener = statusClickListener;
    }

    @Override
    public void onItemClick(int pos) {
        if (pos>=0 && pos <= statusClickListener.fragment.statusItems.length){
            String value = statusClickListener.fragment.statusItems[pos];
            statusClickListener.fragment.statusText.setText(value.toString());
        }
        // The lookup goes by label text, not position, so the label order and the map's insertion
        // order need not agree. Example: position 1 shows "报名中", which sets statusCode to "2". If
        // no key matches, statusCode keeps its old value.
        for (Map.Entry<String, String> valueEntry : statusClickListener.fragment.statusCodes.entrySet()) {
            String key = valueEntry.getKey();
            String value = valueEntry.getValue();
            if (key.equals(statusClickListener.fragment.statusText.getText().toString())) {
                statusClickListener.fragment.statusCode = value;
            }
        }
        // Clearing both lists and resetting pageNo makes the reload start from the first page.
        statusClickListener.fragment.gamesAdapter.clearGames();
        statusClickListener.fragment.games.clear();
        statusClickListener.fragment.pageNo = 1;
        statusClickListener.fragment.loadGames();
        statusClickListener.fragment.refreshLayout.endRefreshing();
    }
}
