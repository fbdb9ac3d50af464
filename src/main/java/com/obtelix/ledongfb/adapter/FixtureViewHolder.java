/*
 * Holds the eight views of one fixture row and fills them with a date, a venue, and each side's
 * name and score as given. Each side's logo is loaded with Glide, cropped to a circle, and shown
 * as teams_icon until it arrives.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Views of one item_schedule row, shared by the schedule and team battle lists.
 */
class FixtureViewHolder {
    TextView tvDate;
    TextView tvSite;
    ImageView ivLeft;
    TextView tvLeftName;
    TextView tvLeftScore;
    ImageView ivRight;
    TextView tvRightName;
    TextView tvRightScore;

    /**
     * The views are looked up once per inflated row and kept, so a recycled row skips the
     * searches.
     */
    FixtureViewHolder(View view) {
        tvDate = (TextView) view.findViewById(R.id.schedule_tv_date);
        tvSite = (TextView) view.findViewById(R.id.schedule_tv_map);
        ivLeft = (ImageView) view.findViewById(R.id.schedule_iv_left_icon);
        tvLeftName = (TextView) view.findViewById(R.id.schedule_tv_left_name);
        tvLeftScore = (TextView) view.findViewById(R.id.schedule_tv_left_score);
        ivRight = (ImageView) view.findViewById(R.id.schedule_iv_right_icon);
        tvRightName = (TextView) view.findViewById(R.id.schedule_tv_right_name);
        tvRightScore = (TextView) view.findViewById(R.id.schedule_tv_right_score);
    }

    /**
     * A fixture not yet played has no scores, so its score fields stay empty around the "VS".
     */
    void bind(Context context, String date, String site, String leftName, String leftLogo, String leftScore,
              String rightName, String rightLogo, String rightScore) {
        // Every view is set on each bind, so a recycled row keeps nothing from the fixture it
        // showed before.
        tvDate.setText(date);
        tvSite.setText(site);
        tvLeftName.setText(leftName);
        tvRightName.setText(rightName);
        tvLeftScore.setText(leftScore);
        tvRightScore.setText(rightScore);
        // teams_icon shows while the logo loads, and the circle crop is applied to the loaded
        // image.
        Glide.with(context).load(leftLogo).placeholder(R.drawable.teams_icon)
                .bitmapTransform(new CropCircleTransformation(context)).into(ivLeft);
        Glide.with(context).load(rightLogo).placeholder(R.drawable.teams_icon)
                .bitmapTransform(new CropCircleTransformation(context)).into(ivRight);
    }
}
