package com.obtelix.ledongfb.fragment;

import com.wx.wheelview.widget.WheelView;

/**
 * Stores the province picked on the first wheel in BallTeamFragment.selectedProvince. The wheel
 * position is used as an index into provinceList, so that list must be in the same order as the
 * wheel's items.
 */
class WheelFirstListener implements WheelView.OnWheelItemSelectedListener {

    final BallTeamFragment fragment;

    WheelFirstListener(BallTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position, Object o) {
        fragment.selectedProvince = fragment.provinceList.get(position);
    }
}
