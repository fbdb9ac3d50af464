/*
 * Applies a chosen match type. It shows the picked label, looks up that label's code in the
 * fragment's match-type map, then clears the list and reloads from page 1 with the other two
 * filter codes unchanged.
 */
package com.obtelix.ledongfb.fragment;

import com.obtelix.ledongfb.adapter.SpinerAdapter;

import java.util.Map;

class MatchTypeSelectListener implements SpinerAdapter.IOnItemSelectListener {
    final MatchTypeClickListener matchTypeClickListener;
    MatchTypeSelectListener(MatchTypeClickListener matchTypeClickListener) {
        this.matchTypeClickListener = matchTypeClickListener;
    }

    @Override
    public void onItemClick(int pos) {
        if (pos>=0 && pos <= matchTypeClickListener.fragment.matchTypeItems.length){
            String value = matchTypeClickListener.fragment.matchTypeItems[pos];
            matchTypeClickListener.fragment.matchTypeText.setText(value.toString());
        }
        // The code is found by matching the label now in matchTypeText against the map keys. If no
        // key matches, matchTypeCode keeps its old value. Example: position 2 shows "5人制", which
        // sets matchTypeCode to "5".
        for (Map.Entry<String, String> valueEntry : matchTypeClickListener.fragment.matchTypeCodes.entrySet()) {
            String key = valueEntry.getKey();
            String value = valueEntry.getValue();
            if (key.equals(matchTypeClickListener.fragment.matchTypeText.getText().toString())) {
                matchTypeClickListener.fragment.matchTypeCode = value;
            }
        }
        // List and adapter are cleared together and pageNo is reset, so the reload starts from the
        // first page of the new filter.
        matchTypeClickListener.fragment.gamesAdapter.clearGames();
        matchTypeClickListener.fragment.games.clear();
        matchTypeClickListener.fragment.pageNo = 1;
        matchTypeClickListener.fragment.loadGames();
        matchTypeClickListener.fragment.refreshLayout.endRefreshing();
    }
}
