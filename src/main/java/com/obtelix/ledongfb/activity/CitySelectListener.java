/*
 * On a wheel selection, stores the city at that position of getCitiesOf(selectedProvince) in
 * selectedCity; that list must hold Strings or the cast throws.
 */
package com.obtelix.ledongfb.activity;

class CitySelectListener implements com.wx.wheelview.widget.WheelView.OnWheelItemSelectedListener {
    final TeamCreateActivity activity;

    CitySelectListener(TeamCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, Object item) {
        this.activity.selectedCity = (String) this.activity.getCitiesOf(this.activity.selectedProvince).get(position);
    }
}
