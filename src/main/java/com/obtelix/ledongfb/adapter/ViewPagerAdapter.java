/*
 * Pages through a fixed list of views built by the caller. instantiateItem adds the view for a
 * position to the container and returns that same view as the page key, so isViewFromObject is an
 * identity check. destroyItem removes the view but keeps it in the list, so revisiting a page
 * re-adds it rather than rebuilding it.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter
{

    private List<View> views = new ArrayList<>();
    public ViewPagerAdapter(Context context,List<View> views)
    {
        this.context = context;
        this.views = views;
    }

    private Context context;

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // addView throws IllegalStateException if the view still has a parent, so a page must be
        // destroyed before it is instantiated again.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount()
    {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
