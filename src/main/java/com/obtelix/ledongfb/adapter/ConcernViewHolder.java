/*
 * Caches one followed-user row's icon, nickname, fan count and button views, which
 * ConcernAdapter.getView fills once per inflation.
 */
package com.obtelix.ledongfb.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ConcernViewHolder {
    final ConcernAdapter adapter;

    ConcernViewHolder(ConcernAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView mIcon;
    TextView mNickName;
    TextView mFansNum;
    TextView mConcern;
}
