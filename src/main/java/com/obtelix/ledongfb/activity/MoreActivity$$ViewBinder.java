/*
 * Connects a MoreActivity-type target to its layout. bind looks up six required views in the
 * source by numeric id and casts each into the matching target field. It also gives five of those
 * views a debouncing click listener that forwards the clicked view to target.onClick, so
 * MoreActivity's switch on view id decides what happens. unbind nulls the same six fields, so the
 * fields are only usable between a bind and the following unbind.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, quoting this description, when the view is absent, so a layout
        // without it fails at bind time instead of leaving a null field for later.
        view = finder.findRequiredView(source, 2131558751, "field 'mMoreTitle'");
        target.mMoreTitle = finder.castView(view, 2131558751, "field 'mMoreTitle'");
        view = finder.findRequiredView(source, 2131558752, "field 'mMoreContactLayout' and method 'onClick'");
        target.mMoreContactLayout = finder.castView(view, 2131558752, "field 'mMoreContactLayout'");
        // DebouncingOnClickListener ignores further clicks that arrive right after one it has just
        // handled, so a quick double tap runs onClick only once.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    // The listener passes the clicked view rather than a fixed id, so
                    // target.onClick tells the rows apart by view.getId().
                    target.onClick(
                        p0
                    );
                }
            });
        view = finder.findRequiredView(source, 2131558753, "field 'mMoreHelpLayout' and method 'onClick'");
        target.mMoreHelpLayout = finder.castView(view, 2131558753, "field 'mMoreHelpLayout'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(
                        p0
                    );
                }
            });
        view = finder.findRequiredView(source, 2131558754, "field 'mMoreClearLayout' and method 'onClick'");
        target.mMoreClearLayout = finder.castView(view, 2131558754, "field 'mMoreClearLayout'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(
                        p0
                    );
                }
            });
        view = finder.findRequiredView(source, 2131558757, "field 'mMoreUpdateLayout' and method 'onClick'");
        target.mMoreUpdateLayout = finder.castView(view, 2131558757, "field 'mMoreUpdateLayout'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(
                        p0
                    );
                }
            });
        view = finder.findRequiredView(source, 2131558758, "field 'mMoreAboutLayout' and method 'onClick'");
        target.mMoreAboutLayout = finder.castView(view, 2131558758, "field 'mMoreAboutLayout'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(
                        p0
                    );
                }
            });
    }

    /**
     * Clears exactly the fields bind assigned; the click listeners stay attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.mMoreTitle = null;
        target.mMoreContactLayout = null;
        target.mMoreHelpLayout = null;
        target.mMoreClearLayout = null;
        target.mMoreUpdateLayout = null;
        target.mMoreAboutLayout = null;
    }
}
