/*
 * Restores the category header's closed look when its popup is dismissed: down arrow, gray text
 * and a cleared open flag. It reaches the fragment through the click listener that created it, so
 * it works on whichever fragment that listener holds.
 */
package com.obtelix.ledongfb.fragment;

import android.widget.PopupWindow;

import com.obtelix.ledongfb.R;

class CategoryDismissListener implements PopupWindow.OnDismissListener {
    final CategoryClickListener categoryClickListener;
    CategoryDismissListener(CategoryClickListener categoryClickListener) {
        this.categoryClickListener = categoryClickListener;
    }

    @Override
    public void onDismiss() {
        categoryClickListener.fragment.categoryArrow.setImageResource(R.mipmap.arrow_down_small);
        categoryClickListener.fragment.categoryText.setTextColor(categoryClickListener.fragment.getResources().getColor(R.color.text_gray_color));
        categoryClickListener.fragment.categoryOpen = false;
    }
}
