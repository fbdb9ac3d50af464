/*
 * Opens the match-type filter popup on the game list. Each click builds a new adapter and popup
 * over the match-type labels and shows it under the filter bar. It flips the match-type arrow and
 * text colour between the open and closed looks, and registers select and dismiss listeners that
 * reach the fragment through this listener.
 */
package com.obtelix.ledongfb.fragment;

import android.view.View;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.SpinerAdapter;
import com.obtelix.ledongfb.widget.SpinerPopWindow;

class MatchTypeClickListener implements View.OnClickListener {
    final GameListFragment fragment;
    MatchTypeClickListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.spinnerAdapter = new SpinerAdapter(fragment.getContext(), fragment.matchTypeItems);
        fragment.spinnerAdapter.setValues(fragment.matchTypeItems, 0);
        fragment.spinnerPopWindow = new SpinerPopWindow(fragment.getContext());
        fragment.spinnerPopWindow.setAdatper(fragment.spinnerAdapter);
        fragment.spinnerPopWindow.setItemListener(new MatchTypeSelectListener(this));
        // The open flag is flipped after the popup is shown, so it drives only the arrow and
        // colour.
        fragment.showSpinner();
        if (fragment.matchTypeOpen) {
            fragment.matchTypeArrow.setImageResource(R.mipmap.arrow_down_small);
            fragment.matchTypeText.setTextColor(fragment.getResources().getColor(R.color.text_gray_color));
            fragment.matchTypeOpen = false;
        } else {
            fragment.matchTypeArrow.setImageResource(R.mipmap.arrow_up_small);
            fragment.matchTypeText.setTextColor(fragment.getResources().getColor(R.color.btn_blue_bg_color));
            fragment.matchTypeOpen = true;
        }
        // Registered last. On dismiss the header returns to the closed look and flag, so the next
        // click after a dismiss always takes the else branch.
        fragment.spinnerPopWindow.setOnDismissListener(new MatchTypeDismissListener(this));
    }
}
