/*
 * Opens the status filter popup on the game list. Each click builds a new adapter and popup over
 * the status labels and shows it under the filter bar. It flips the status arrow and text colour
 * between the open and closed looks, and registers select and dismiss listeners that reach the
 * fragment through this listener.
 */
package com.obtelix.ledongfb.fragment;

import android.view.View;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.SpinerAdapter;
import com.obtelix.ledongfb.widget.SpinerPopWindow;

class StatusClickListener implements View.OnClickListener {
    final GameListFragment fragment;
    StatusClickListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.spinnerAdapter = new SpinerAdapter(fragment.getContext(), fragment.statusItems);
        fragment.spinnerAdapter.setValues(fragment.statusItems, 0);
        fragment.spinnerPopWindow = new SpinerPopWindow(fragment.getContext());
        fragment.spinnerPopWindow.setAdatper(fragment.spinnerAdapter);
        fragment.spinnerPopWindow.setItemListener(new StatusSelectListener(this));
        // The open flag is flipped after the popup is shown, so it drives only the arrow and
        // colour.
        fragment.showSpinner();
        if (fragment.statusOpen) {
            fragment.statusArrow.setImageResource(R.mipmap.arrow_down_small);
            fragment.statusText.setTextColor(fragment.getResources().getColor(R.color.text_gray_color));
            fragment.statusOpen = false;
        } else {
            fragment.statusArrow.setImageResource(R.mipmap.arrow_up_small);
            fragment.statusText.setTextColor(fragment.getResources().getColor(R.color.btn_blue_bg_color));
            fragment.statusOpen = true;
        }
        // Registered last. On dismiss the header returns to the closed look and flag, so the next
        // click after a dismiss always takes the else branch.
        fragment.spinnerPopWindow.setOnDismissListener(new StatusDismissListener(this));
    }
}
