/*
 * Applies a chosen category. It shows the picked label, looks up that label's code in the
 * fragment's category map, then clears the list and reloads from page 1 with the new filter while
 * keeping the other two codes.
 */
package com.obtelix.ledongfb.fragment;

import com.obtelix.ledongfb.adapter.SpinerAdapter;

import java.util.Map;

class CategorySelectListener implements SpinerAdapter.IOnItemSelectListener {
    final CategoryClickListener categoryClickListener;
    CategorySelectListener(CategoryClickListener categoryClickListener) {
        this.categoryClickListener = categoryClickListener;
    }

    @Override
    public void onItemClick(int pos) {
        if (pos>=0 && pos <= categoryClickListener.fragment.categoryItems.length){
            String value = categoryClickListener.fragment.categoryItems[pos];
            categoryClickListener.fragment.categoryText.setText(value.toString());
        }
        // The code is found by matching the label now shown in categoryText against the map keys.
        // If no key matches, categoryCode keeps its previous value. Example: position 1 shows
        // "联赛", whose entry sets categoryCode to "0".
        for (Map.Entry<String, String> valueEntry : categoryClickListener.fragment.categoryCodes.entrySet()) {
            String key = valueEntry.getKey();
            String value = valueEntry.getValue();
            if (key.equals(categoryClickListener.fragment.categoryText.getText().toString())) {
                categoryClickListener.fragment.categoryCode = value;
            }
        }
        // Adapter and backing list are cleared together, so row positions still line up with games
        // for the item click listener.
        categoryClickListener.fragment.gamesAdapter.clearGames();
        categoryClickListener.fragment.games.clear();
        categoryClickListener.fragment.pageNo = 1;
        categoryClickListener.fragment.loadGames();
        categoryClickListener.fragment.refreshLayout.endRefreshing();
    }
}
