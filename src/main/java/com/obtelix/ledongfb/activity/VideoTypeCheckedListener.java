/*
 * Reacts to a category tab being picked. It restyles the tabs, finds the picked category's index
 * in typeNames, resets paging and list data, and loads the first page of that category.
 */
package com.obtelix.ledongfb.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class VideoTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final VideoActivity activity;

    VideoTypeCheckedListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All tabs are reset first, so only the newly checked button keeps the larger 16 text
        // size.
        activity.resetTypeTabs();
        RadioButton rb = (RadioButton) group.findViewById(checkedId);/*根据id获取到该radiobutton*/
        rb.setTextSize(16);

        // selectedType becomes the index of the matching name as text, so picking the third name
        // gives "2". If no name matches, the previous value stays. If names repeat, the last match
        // wins.
        for (int i = 0; i < activity.typeNames.size(); i++) {
            if (rb.getText().toString().equals(activity.typeNames.get(i))) {
                activity.selectedType = i + "";
            }
        }

        // The adapter and videoList are cleared together and page is set back to 1, so the reload
        // starts from the first page and rows stay aligned with item clicks.
        activity.videoAdapter.clearVideos();
        activity.videoList.clear();
        activity.page = 1;
        activity.loadVideoList();
    }
}
