/*
 * Looks up each view of NEVideoPlayerActivity's player screen by numeric id inside source, casts
 * it to the type of the matching field and stores it on target; unbind clears those same fields
 * again. The exit, like and share buttons also get click listeners that all forward to
 * target.onClick, which tells them apart by view id. Each description string names the field in
 * the exception thrown when a required view is absent, so bind only succeeds on a layout that
 * holds every one of these ids.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NEVideoPlayerActivity$$ViewBinder<T extends com.obtelix.ledongfb.activity.NEVideoPlayerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id throws instead of leaving the field null, so a layout
   * change that drops one of these views fails here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558578, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, 2131558578, "field 'mIvIcon'");
    view = finder.findRequiredView(source, 2131558705, "field 'mTv1'");
    target.mTv1 = finder.castView(view, 2131558705, "field 'mTv1'");
    view = finder.findRequiredView(source, 2131558706, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, 2131558706, "field 'mTvNumber'");
    view = finder.findRequiredView(source, 2131558608, "field 'mRl1'");
    target.mRl1 = finder.castView(view, 2131558608, "field 'mRl1'");
    view = finder.findRequiredView(source, 2131558785, "field 'mTvLikes'");
    target.mTvLikes = finder.castView(view, 2131558785, "field 'mTvLikes'");
    view = finder.findRequiredView(source, 2131558610, "field 'mRl2'");
    target.mRl2 = finder.castView(view, 2131558610, "field 'mRl2'");
    view = finder.findRequiredView(source, 2131558786, "field 'mTvLedongCode'");
    target.mTvLedongCode = finder.castView(view, 2131558786, "field 'mTvLedongCode'");
    view = finder.findRequiredView(source, 2131558787, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, 2131558787, "field 'mTvDate'");
    view = finder.findRequiredView(source, 2131558788, "field 'mImageHsv'");
    target.mImageHsv = finder.castView(view, 2131558788, "field 'mImageHsv'");
    view = finder.findRequiredView(source, 2131558784, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, 2131558784, "field 'mVideoView'");
    // The description names both the field and onClick because this one view fills a field and
    // also dispatches clicks.
    view = finder.findRequiredView(source, 2131558789, "field 'mIvPlayerExit' and method 'onClick'");
    target.mIvPlayerExit = finder.castView(view, 2131558789, "field 'mIvPlayerExit'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // exit, like or share reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558790, "field 'mIvPlayerLike' and method 'onClick'");
    target.mIvPlayerLike = finder.castView(view, 2131558790, "field 'mIvPlayerLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558793, "field 'mIvPlayerShare' and method 'onClick'");
    target.mIvPlayerShare = finder.castView(view, 2131558793, "field 'mIvPlayerShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558792, "field 'mWaveProgressbar'");
    target.mWaveProgressbar = finder.castView(view, 2131558792, "field 'mWaveProgressbar'");
    view = finder.findRequiredView(source, 2131558791, "field 'mRlWaveProgressbar'");
    target.mRlWaveProgressbar = finder.castView(view, 2131558791, "field 'mRlWaveProgressbar'");
    view = finder.findRequiredView(source, 2131558794, "field 'mPeriscope'");
    target.mPeriscope = finder.castView(view, 2131558794, "field 'mPeriscope'");
  }

  /**
   * Sets each bound field back to null so the activity stops referring to its views; the click
   * listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTv1 = null;
    target.mTvNumber = null;
    target.mRl1 = null;
    target.mTvLikes = null;
    target.mRl2 = null;
    target.mTvLedongCode = null;
    target.mTvDate = null;
    target.mImageHsv = null;
    target.mVideoView = null;
    target.mIvPlayerExit = null;
    target.mIvPlayerLike = null;
    target.mIvPlayerShare = null;
    target.mWaveProgressbar = null;
    target.mRlWaveProgressbar = null;
    target.mPeriscope = null;
  }
}
