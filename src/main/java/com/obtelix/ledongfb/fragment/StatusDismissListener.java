/*
 * Restores the status header's closed look when its popup is dismissed: down arrow, gray text and
 * a cleared open flag. It reaches the fragment through the click listener that created it.
 */
package com.obtelix.ledongfb.fragment;

import android.widget.PopupWindow;

import com.obtelix.ledongfb.R;

class StatusDismissListener implements PopupWindow.OnDismissListener {
    final StatusClickListener statusClickListener;
    StatusDismissListener(StatusClickListener statusClickListener) {
        this.statusClickListener = statusClickListener;
    }

    @Override
    public void onDismiss() {
        statusClickListener.fragment.statusArrow.setImageResource(R.mipmap.arrow_down_small);
        statusClickListener.fragment.statusText.setTextColor(statusClickListener.fragment.getResources().getColor(R.color.text_gray_color));
        statusClickListener.fragment.statusOpen = false;
    }
}
