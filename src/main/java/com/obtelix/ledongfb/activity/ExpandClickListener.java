/*
 * Toggles the video introduction panel. The collapsed flag decides between showing introLayout
 * with the collapse icon and hiding it with the expand icon. The flag is then flipped, so the next
 * tap reverses the change.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import com.obtelix.ledongfb.R;

class ExpandClickListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    ExpandClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.collapsed) {
            activity.expandButton.setBackgroundResource(R.drawable.intro_collapse);
            activity.introLayout.setVisibility(View.VISIBLE);
            activity.collapsed = false;
        } else {
            activity.expandButton.setBackgroundResource(R.drawable.intro_expand);
            activity.introLayout.setVisibility(View.GONE);
            activity.collapsed = true;
        }
    }
}
