/*
 * Connects an EventWebActivity to its layout. bind looks up the blur overlay and the loading view
 * by id, casts them into the activity's fields, and sends clicks on the overlay to onClick through
 * a debouncing listener. unbind clears both fields so the activity stops holding the views.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.widget.Loading;

public class EventWebActivity$$ViewBinder<T extends EventWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and the method, and it appears in the error
        // raised when the view is missing.
        view = finder.findRequiredView(source, R.id.rl_blur, "field 'mRlBlur' and method 'onClick'");
        target.mRlBlur = finder.castView(view, R.id.rl_blur, "field 'mRlBlur'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick();
            }
        });
        target.mLoading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'mLoading'"), R.id.loading, "field 'mLoading'");
    }

    @Override public void unbind(T target) {
        target.mRlBlur = null;
        target.mLoading = null;
    }
}
