/*
 * Handles a tap on a city row. It looks up the name and code at the tapped position and saves both
 * to the "config" preferences. It then puts them in resultIntent, sets RESULT_OK so the caller
 * receives the choice, and finishes the list screen.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CitysActivity activity;

    CityItemClickListener(CitysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // cityNames and cityCodes are read with the same position, so the two lists must stay
        // index-aligned with the rows shown.
        String selectCityName = activity.cityNames.get(position);
        int selectCityCode = activity.cityCodes.get(position);

        activity.preferenceUtil.putString("config", "SelectCityName", selectCityName);
        activity.preferenceUtil.putInt("config", "SelectCityCode", selectCityCode);
        activity.resultIntent.putExtra("select", selectCityName);
        activity.resultIntent.putExtra("selectCode", selectCityCode);
        activity.setResult(Activity.RESULT_OK, activity.resultIntent);
        activity.finish();
    }
}
