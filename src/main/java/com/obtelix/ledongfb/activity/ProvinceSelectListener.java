/*
 * Keeps TeamCreateActivity.selectedProvince in step with the province wheel by taking the entry at
 * the selected position from the activity's provinceList.
 */
package com.obtelix.ledongfb.activity;

class ProvinceSelectListener implements com.wx.wheelview.widget.WheelView.OnWheelItemSelectedListener {
    final TeamCreateActivity activity;

    ProvinceSelectListener(TeamCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, Object item) {
        this.activity.selectedProvince = this.activity.provinceList.get(position);
    }
}
