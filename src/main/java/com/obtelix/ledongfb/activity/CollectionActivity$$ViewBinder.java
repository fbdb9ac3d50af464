/*
 * Butter Knife binder for CollectionActivity: bind finds each view by id in source, casts it to
 * the field's type and stores it on the target, and puts click listeners on the two tab rows;
 * unbind clears the same fields.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.obtelix.ledongfb.R;

public class CollectionActivity$$ViewBinder<T extends com.obtelix.ledongfb.activity.CollectionActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view's
    // class doesn't fit the field; the quoted strings only name the field in those error messages.
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.ivEdit = finder.castView(finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'"), R.id.iv_edit, "field 'ivEdit'");
    // The rl_events view is kept in a local so that the same instance is stored in the field and
    // also gets a click listener that reports back to the target.
    view = finder.findRequiredView(source, R.id.rl_events, "field 'rlEvents' and method 'onClick'");
    target.rlEvents = finder.castView(view, R.id.rl_events, "field 'rlEvents'");
    view.setOnClickListener(new CollectionFirstClickListener(this, target));
    target.tvEvents = finder.castView(finder.findRequiredView(source, R.id.tv_events, "field 'tvEvents'"), R.id.tv_events, "field 'tvEvents'");
    // tvEventLine, tvVideoLine and tvLine2 are assigned without castView, so those fields take the
    // View exactly as findRequiredView returns it.
    target.tvEventLine = finder.findRequiredView(source, R.id.tv_event_line, "field 'tvEventLine'");
    view = finder.findRequiredView(source, R.id.rl_videos, "field 'rlVideos' and method 'onClick'");
    target.rlVideos = finder.castView(view, R.id.rl_videos, "field 'rlVideos'");
    view.setOnClickListener(new CollectionSecondClickListener(this, target));
    target.tvVideos = finder.castView(finder.findRequiredView(source, R.id.tv_videos, "field 'tvVideos'"), R.id.tv_videos, "field 'tvVideos'");
    target.tvVideoLine = finder.findRequiredView(source, R.id.tv_video_line, "field 'tvVideoLine'");
    target.llDel = finder.castView(finder.findRequiredView(source, R.id.ll_del, "field 'llDel'"), R.id.ll_del, "field 'llDel'");
    target.ivDelete = finder.castView(finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'"), R.id.iv_delete, "field 'ivDelete'");
    target.tvDelete = finder.castView(finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");
    target.tvDeleteNum = finder.castView(finder.findRequiredView(source, R.id.tv_delete_num, "field 'tvDeleteNum'"), R.id.tv_delete_num, "field 'tvDeleteNum'");
    target.tvLine2 = finder.findRequiredView(source, R.id.tv_line2, "field 'tvLine2'");
    target.bgaRefresh = finder.castView(finder.findRequiredView(source, R.id.bga_refresh, "field 'bgaRefresh'"), R.id.bga_refresh, "field 'bgaRefresh'");
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.mLoading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'mLoading'"), R.id.loading, "field 'mLoading'");
  }

  /**
   * Nulling every field bound above drops the activity's references to its views; any field added
   * to bind must be cleared here as well.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.ivEdit = null;
    target.rlEvents = null;
    target.tvEvents = null;
    target.tvEventLine = null;
    target.rlVideos = null;
    target.tvVideos = null;
    target.tvVideoLine = null;
    target.llDel = null;
    target.ivDelete = null;
    target.tvDelete = null;
    target.tvDeleteNum = null;
    target.tvLine2 = null;
    target.bgaRefresh = null;
    target.lv = null;
    target.mLoading = null;
  }
}
