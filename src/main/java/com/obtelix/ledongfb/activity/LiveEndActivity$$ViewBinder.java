/*
 * Connects LiveEndActivity's eighteen @Bind fields to views in the source, and attaches a click
 * listener to each of the six views that its @OnClick method lists. bind runs through the lookups
 * in the order listed, and each lookup throws if its id is absent, so one missing view stops the
 * binding of all the views after it. unbind sets every field back to null but leaves the listeners
 * on the views.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.obtelix.ledongfb.R;

public class LiveEndActivity$$ViewBinder<T extends LiveEndActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // castView checks the found view against the field's type and throws, using the given
    // description, if the types do not match.
    target.mTv1 = finder.castView((View) finder.findRequiredView(source, R.id.mTv1, "field 'mTv1'"), R.id.mTv1, "field 'mTv1'");
    target.mTvNumber = finder.castView((View) finder.findRequiredView(source, R.id.mTvNumber, "field 'mTvNumber'"), R.id.mTvNumber, "field 'mTvNumber'");
    target.mTv2 = finder.castView((View) finder.findRequiredView(source, R.id.mTv2, "field 'mTv2'"), R.id.mTv2, "field 'mTv2'");
    target.mRl1 = finder.castView((View) finder.findRequiredView(source, R.id.mRl1, "field 'mRl1'"), R.id.mRl1, "field 'mRl1'");
    target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'"), R.id.mTvTime, "field 'mTvTime'");
    target.mTv3 = finder.castView((View) finder.findRequiredView(source, R.id.mTv3, "field 'mTv3'"), R.id.mTv3, "field 'mTv3'");
    target.mRl2 = finder.castView((View) finder.findRequiredView(source, R.id.mRl2, "field 'mRl2'"), R.id.mRl2, "field 'mRl2'");
    View view;
    // Each of the six clickable views reuses the local view, so one lookup serves both the field
    // and its listener. Every listener has its own class and is built with this binder and the
    // target.
    view = finder.findRequiredView(source, R.id.mBtnMoreLive, "field 'mBtnMoreLive' and method 'onClick'");
    target.mBtnMoreLive = finder.castView(view, R.id.mBtnMoreLive, "field 'mBtnMoreLive'");
    view.setOnClickListener(new LiveEndMoreLiveClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mRbSina, "field 'mRbSina' and method 'onClick'");
    target.mRbSina = finder.castView(view, R.id.mRbSina, "field 'mRbSina'");
    view.setOnClickListener(new LiveEndSinaClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mRbWeixin, "field 'mRbWeixin' and method 'onClick'");
    target.mRbWeixin = finder.castView(view, R.id.mRbWeixin, "field 'mRbWeixin'");
    view.setOnClickListener(new LiveEndWeixinClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mRbWeixinPengyouquan, "field 'mRbWeixinPengyouquan' and method 'onClick'");
    target.mRbWeixinPengyouquan = finder.castView(view, R.id.mRbWeixinPengyouquan, "field 'mRbWeixinPengyouquan'");
    view.setOnClickListener(new LiveEndPengyouquanClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mRbQq, "field 'mRbQq' and method 'onClick'");
    target.mRbQq = finder.castView(view, R.id.mRbQq, "field 'mRbQq'");
    view.setOnClickListener(new LiveEndQqClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mRbQqZone, "field 'mRbQqZone' and method 'onClick'");
    target.mRbQqZone = finder.castView(view, R.id.mRbQqZone, "field 'mRbQqZone'");
    view.setOnClickListener(new LiveEndQqZoneClickListener(this, target));
    target.mRgShare = finder.castView((View) finder.findRequiredView(source, R.id.mRgShare, "field 'mRgShare'"), R.id.mRgShare, "field 'mRgShare'");
    // mLine3 and mLine4 are plain View fields, so they need no cast.
    target.mLine3 = (View) finder.findRequiredView(source, R.id.mLine3, "field 'mLine3'");
    target.mTv4 = finder.castView((View) finder.findRequiredView(source, R.id.mTv4, "field 'mTv4'"), R.id.mTv4, "field 'mTv4'");
    target.mLine4 = (View) finder.findRequiredView(source, R.id.mLine4, "field 'mLine4'");
    target.mRl3 = finder.castView((View) finder.findRequiredView(source, R.id.mRl3, "field 'mRl3'"), R.id.mRl3, "field 'mRl3'");
  }

  /**
   * After this the target's view fields are null, so they must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTv1 = null;
    target.mTvNumber = null;
    target.mTv2 = null;
    target.mRl1 = null;
    target.mTvTime = null;
    target.mTv3 = null;
    target.mRl2 = null;
    target.mBtnMoreLive = null;
    target.mRbSina = null;
    target.mRbWeixin = null;
    target.mRbWeixinPengyouquan = null;
    target.mRbQq = null;
    target.mRbQqZone = null;
    target.mRgShare = null;
    target.mLine3 = null;
    target.mTv4 = null;
    target.mLine4 = null;
    target.mRl3 = null;
  }
}
