/*
 * Handles a category pick on the edit screen. Position i indexes sortList, which SortCallback
 * filled in adapter order, so the stored id and the shown name come from the same entry.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obtelix.ledongfb.bean.SortResponse;

class SortItemClickListener implements AdapterView.OnItemClickListener {
    final EditVideoActivity activity;

    SortItemClickListener(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.sortId = ((SortResponse.RetContentBean) activity.sortList.get(i)).getVideoTypeId();
        activity.layoutSort.setVisibility(View.GONE);
        activity.tvFirst.setText(((SortResponse.RetContentBean) activity.sortList.get(i)).getVideoTypeName());
    }
}
