/*
 * Opens the panel that HideSortListListener and SortItemClickListener close again; any view it is
 * attached to opens it on click.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

/**
 * Shows the video sort list.
 */
class ShowSortListListener implements View.OnClickListener {
    final EditVideoActivity activity;

    ShowSortListListener(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }

    public void onClick(View v) {
        activity.layoutSort.setVisibility(View.VISIBLE);
    }
}
