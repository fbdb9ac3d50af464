/*
 * Fills a grid with the team logo models, one square image per model, loaded from its logo address
 * with Glide. setLogos swaps in a new list and redraws.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.LogoModelResponse.RetContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the selectable team logo models, one round image per logo address.
 */
public class TeamLogoAdapter extends BaseAdapter {
    private Context context;
    private List<RetContentBean> logos = new ArrayList<>();

    public TeamLogoAdapter(Context context) {
        this.context = context;
    }

    public void setLogos(ArrayList<RetContentBean> logos) {
        // Stores the caller's list itself, and accepts null.
        this.logos = logos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid.
        return logos == null ? 0 : logos.size();
    }

    @Override
    public Object getItem(int position) {
        return logos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ImageView imageView = (ImageView) view;
        if (imageView == null) {
            // The cell is 72dp square; for example, at density 3 it is 216px.
            int size = (int) (72 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // teams_icon shows until the logo arrives, and the image is centre-cropped to fill the
        // square.
        Glide.with(context).load(logos.get(position).getTeamLogoUrl()).placeholder(R.drawable.teams_icon).into(imageView);
        return imageView;
    }
}
