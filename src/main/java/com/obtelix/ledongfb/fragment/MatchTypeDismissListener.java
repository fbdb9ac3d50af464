/*
 * Restores the match-type header's closed look when its popup is dismissed: down arrow, gray text
 * and a cleared open flag. It reaches the fragment through the click listener that created it, so
 * it updates whichever fragment that listener holds.
 */
package com.obtelix.ledongfb.fragment;

import android.widget.PopupWindow;

import com.obtelix.ledongfb.R;

class MatchTypeDismissListener implements PopupWindow.OnDismissListener {
    final MatchTypeClickListener matchTypeClickListener;
    MatchTypeDismissListener(MatchTypeClickListener matchTypeClickListener) {
        this.matchTypeClickListener = matchTypeClickListener;
    }

    @Override
    public void onDismiss() {
        matchTypeClickListener.fragment.matchTypeArrow.setImageResource(R.mipmap.arrow_down_small);
        matchTypeClickListener.fragment.matchTypeText.setTextColor(matchTypeClickListener.fragment.getResources().getColor(R.color.text_gray_color));
        matchTypeClickListener.fragment.matchTypeOpen = false;
    }
}
