/*
 * Caches one team row's icon, name and total views so CompetTeamAdater binds rows without repeated
 * lookups.
 */
package com.obtelix.ledongfb.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CompetTeamViewHolder {
    final CompetTeamAdater adapter;

    public CompetTeamViewHolder(CompetTeamAdater adapter) {
        this.adapter = adapter;
    }

    ImageView mIcon;
    TextView mName;
    TextView mTotal;
}
