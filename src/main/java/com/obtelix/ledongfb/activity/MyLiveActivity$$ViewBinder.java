/*
 * Fills five target fields from required views in the source: the title bar, the list, an image
 * view, the no-data layout and the refresh layout. Each is looked up by numeric id and cast to the
 * field's type, and a missing one throws during bind with the field name in the message. unbind
 * sets all five back to null, so they are only usable between the two calls.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class MyLiveActivity$$ViewBinder<T extends MyLiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131558761, "field 'mMyLiveTitle'");
        target.mMyLiveTitle = finder.castView(view, 2131558761, "field 'mMyLiveTitle'");
        view = finder.findRequiredView(source, 2131558570, "field 'mLv'");
        target.mLv = finder.castView(view, 2131558570, "field 'mLv'");
        view = finder.findRequiredView(source, 2131558574, "field 'mIv'");
        target.mIv = finder.castView(view, 2131558574, "field 'mIv'");
        view = finder.findRequiredView(source, 2131558573, "field 'mRlNoData'");
        target.mRlNoData = finder.castView(view, 2131558573, "field 'mRlNoData'");
        view = finder.findRequiredView(source, 2131558569, "field 'bgaRefresh'");
        target.bgaRefresh = finder.castView(view, 2131558569, "field 'bgaRefresh'");
    }

    @Override public void unbind(T target) {
        target.mMyLiveTitle = null;
        target.mLv = null;
        target.mIv = null;
        target.mRlNoData = null;
        target.bgaRefresh = null;
    }
}
