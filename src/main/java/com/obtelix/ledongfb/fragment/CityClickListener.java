/*
 * Opens the city picker from the home screen, passing the current city text and the parallel name
 * and code lists. It starts for result with request code 1, and HomeFragment.onActivityResult then
 * sets the city text from the "select" extra.
 */
package com.obtelix.ledongfb.fragment;

import android.content.Intent;
import android.view.View;

import com.obtelix.ledongfb.activity.CitysActivity;

class CityClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    CityClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), CitysActivity.class);
        intent.putExtra("mCity", fragment.cityText.getText().toString());
        intent.putStringArrayListExtra("citys",fragment.imageTitles);
        intent.putIntegerArrayListExtra("codes",fragment.imageIds);
        fragment.startActivityForResult(intent, 1);
    }
}
