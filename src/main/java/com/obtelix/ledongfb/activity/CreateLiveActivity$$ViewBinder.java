/*
 * Connects CreateLiveActivity's annotated view fields and its single click handler to the inflated
 * layout. bind looks up each view by resource id in the source through the ButterKnife Finder and
 * casts it into the matching field of the target. For thirteen of the views it also attaches a
 * debounced listener that forwards the click to target.onClick. unbind clears the same twenty-four
 * fields so the activity no longer holds the views, and it pairs with an earlier bind on the same
 * target.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtelix.ledongfb.R;

/**
 * Typed on T rather than on the concrete activity, so the same binder also serves subclasses of
 * CreateLiveActivity. The fields it writes must stay non-private for these direct assignments to
 * compile.
 */
public class CreateLiveActivity$$ViewBinder<T extends CreateLiveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks views up in field order. A missing id makes findRequiredView throw, and the quoted
   * description such as "field 'mIvClose' and method 'onClick'" is the text that error carries, so
   * it must name the field and method being bound. The target is final so the anonymous listeners
   * can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come right after its
    // own find and before view is reassigned, or the listener lands on the wrong view.
    View view;
    // castView fails with an error naming the field if the view under this id is not the field's
    // declared type, here an ImageView.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous click has run, so a quick double tap on close or start reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every listener calls the same target method, and onClick tells the buttons apart by view
        // id.
        target.onClick(v);
      }
    });
    // Views bound only as fields, like this one, get no listener and never reach onClick.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.rb_sc, "field 'mRadioSC' and method 'onClick'");
    target.mRadioSC = finder.castView(view, R.id.rb_sc, "field 'mRadioSC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RadioGroup containers are bound as fields, but their buttons are wired one by one, so
    // the selection shown on screen is driven by onClick rather than by the group.
    view = finder.findRequiredView(source, R.id.rg_sc, "field 'mSCGroup'");
    target.mSCGroup = finder.castView(view, R.id.rg_sc, "field 'mSCGroup'");
    view = finder.findRequiredView(source, R.id.rb_hd, "field 'mRadioHD' and method 'onClick'");
    target.mRadioHD = finder.castView(view, R.id.rb_hd, "field 'mRadioHD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_hd, "field 'mHDGroup'");
    target.mHDGroup = finder.castView(view, R.id.rg_hd, "field 'mHDGroup'");
    view = finder.findRequiredView(source, R.id.rb_sd, "field 'mRadioSD' and method 'onClick'");
    target.mRadioSD = finder.castView(view, R.id.rb_sd, "field 'mRadioSD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_sd, "field 'mSDGroup'");
    target.mSDGroup = finder.castView(view, R.id.rg_sd, "field 'mSDGroup'");
    view = finder.findRequiredView(source, R.id.rb_fluency, "field 'mRadioFluency' and method 'onClick'");
    target.mRadioFluency = finder.castView(view, R.id.rb_fluency, "field 'mRadioFluency'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_fluency, "field 'mFluencyGroup'");
    target.mFluencyGroup = finder.castView(view, R.id.rg_fluency, "field 'mFluencyGroup'");
    // A plain layout container, bound as a field with no listener.
    view = finder.findRequiredView(source, R.id.radio_button_layout, "field 'mRadioButtonLayout'");
    target.mRadioButtonLayout = finder.castView(view, R.id.radio_button_layout, "field 'mRadioButtonLayout'");
    // Field names without the m prefix are used as declared. Renaming one in the activity means
    // changing both this assignment and its null-out in unbind.
    view = finder.findRequiredView(source, R.id.rb_normal_mode, "field 'NormalModeBtn' and method 'onClick'");
    target.NormalModeBtn = finder.castView(view, R.id.rb_normal_mode, "field 'NormalModeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_normal_mode, "field 'mNormalModeGroup'");
    target.mNormalModeGroup = finder.castView(view, R.id.rg_normal_mode, "field 'mNormalModeGroup'");
    view = finder.findRequiredView(source, R.id.rb_beauty_mode, "field 'BeautyModeBtn' and method 'onClick'");
    target.BeautyModeBtn = finder.castView(view, R.id.rb_beauty_mode, "field 'BeautyModeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_beauty_mode, "field 'mBeautyModeGroup'");
    target.mBeautyModeGroup = finder.castView(view, R.id.rg_beauty_mode, "field 'mBeautyModeGroup'");
    // Another container bound only as a field.
    view = finder.findRequiredView(source, R.id.filter_choose_layout, "field 'mFilterChooseLayout'");
    target.mFilterChooseLayout = finder.castView(view, R.id.filter_choose_layout, "field 'mFilterChooseLayout'");
    // The five share buttons follow, each with the same forwarding listener. onClick treats them
    // as a toggle set.
    view = finder.findRequiredView(source, R.id.rb_sina, "field 'mRbSina' and method 'onClick'");
    target.mRbSina = finder.castView(view, R.id.rb_sina, "field 'mRbSina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_weixin, "field 'mRbWeixin' and method 'onClick'");
    target.mRbWeixin = finder.castView(view, R.id.rb_weixin, "field 'mRbWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_weixin_pengyouquan, "field 'mRbWeixinPengyouquan' and method 'onClick'");
    target.mRbWeixinPengyouquan = finder.castView(view, R.id.rb_weixin_pengyouquan, "field 'mRbWeixinPengyouquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_qq, "field 'mRbQq' and method 'onClick'");
    target.mRbQq = finder.castView(view, R.id.rb_qq, "field 'mRbQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_qq_zone, "field 'mRbQqZone' and method 'onClick'");
    target.mRbQqZone = finder.castView(view, R.id.rb_qq_zone, "field 'mRbQqZone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup. The start button's click goes through onClick into createLive.
    view = finder.findRequiredView(source, R.id.bt_start, "field 'mStart' and method 'onClick'");
    target.mStart = finder.castView(view, R.id.bt_start, "field 'mStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each field set in bind, in the same order, so the activity holds no views after
   * unbinding. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvNickname = null;
    target.mEtTitle = null;
    target.mRadioSC = null;
    target.mSCGroup = null;
    target.mRadioHD = null;
    target.mHDGroup = null;
    target.mRadioSD = null;
    target.mSDGroup = null;
    target.mRadioFluency = null;
    target.mFluencyGroup = null;
    target.mRadioButtonLayout = null;
    target.NormalModeBtn = null;
    target.mNormalModeGroup = null;
    target.BeautyModeBtn = null;
    target.mBeautyModeGroup = null;
    target.mFilterChooseLayout = null;
    target.mRbSina = null;
    target.mRbWeixin = null;
    target.mRbWeixinPengyouquan = null;
    target.mRbQq = null;
    target.mRbQqZone = null;
    target.mStart = null;
  }
}
