package com.obtelix.ledongfb.fragment;

import com.wx.wheelview.widget.WheelView;

/**
 * Sets BallTeamFragment.selectedCity from the second wheel's position, indexing the city list of
 * the currently selected province.
 */
class WheelSecondListener implements WheelView.OnWheelItemSelectedListener {

    final BallTeamFragment fragment;

    WheelSecondListener(BallTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position, Object o) {
        // selectedProvince must already be set, and its city list must match the second wheel's
        // items in order and count.
        fragment.selectedCity = fragment.getCitiesOf(fragment.selectedProvince).get(position);
    }
}
