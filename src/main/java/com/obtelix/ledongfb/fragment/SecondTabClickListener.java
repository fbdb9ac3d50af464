/*
 * Click listener held by a HomeFragment that checks the radio button at index 1 of the host
 * MainActivity's tab group. The casts fail unless the fragment is attached to a MainActivity whose
 * tab group's second child is a RadioButton.
 */
package com.obtelix.ledongfb.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obtelix.ledongfb.activity.MainActivity;

class SecondTabClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    SecondTabClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        // Switch to the second tab of the main activity's tab group
        ((RadioButton) ((RadioGroup) ((MainActivity) this.fragment.getActivity()).getTabGroup()).getChildAt(1)).setChecked(true);
    }
}
