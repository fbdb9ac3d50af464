/*
 * Opens the category filter popup on the game list. Each click builds a new adapter and popup over
 * the fragment's category labels and shows it under the filter bar. It flips the category arrow
 * and text colour between the open and closed looks. It also registers select and dismiss
 * listeners, which reach the fragment's shared fields through this listener.
 */
package com.obtelix.ledongfb.fragment;

import android.view.View;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.SpinerAdapter;
import com.obtelix.ledongfb.widget.SpinerPopWindow;

class CategoryClickListener implements View.OnClickListener {
    final GameListFragment fragment;
    CategoryClickListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.spinnerAdapter = new SpinerAdapter(fragment.getActivity(), fragment.categoryItems);
        fragment.spinnerAdapter.setValues(fragment.categoryItems, 0);
        fragment.spinnerPopWindow = new SpinerPopWindow(fragment.getContext());
        fragment.spinnerPopWindow.setAdatper(fragment.spinnerAdapter);
        fragment.spinnerPopWindow.setItemListener(new CategorySelectListener(this));
        // The open flag is flipped after the popup is shown, so it drives only the arrow and
        // colour.
        fragment.showSpinner();
        if (fragment.categoryOpen) {
            fragment.categoryArrow.setImageResource(R.mipmap.arrow_down_small);
            fragment.categoryText.setTextColor(fragment.getResources().getColor(R.color.text_gray_color));
            fragment.categoryOpen = false;
        } else {
            fragment.categoryArrow.setImageResource(R.mipmap.arrow_up_small);
            fragment.categoryText.setTextColor(fragment.getResources().getColor(R.color.btn_blue_bg_color));
            fragment.categoryOpen = true;
        }
        // The dismiss listener is registered last. It returns the header to the closed look and
        // flag, so the next click after a dismiss always takes the else branch.
        fragment.spinnerPopWindow.setOnDismissListener(new CategoryDismissListener(this));
    }
}
