/*
 * Connects BallTeamFragment to its inflated layout. bind looks up twenty views by id in source,
 * casts each one to the type of its target field and stores it. It also gives five of those views
 * click listeners that all forward to the fragment's single onClick handler. unbind clears the
 * same twenty fields. The fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind
 * in onDestroyView, so the fields hold views only between those two calls.
 */
package com.obtelix.ledongfb.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.obtelix.ledongfb.R;

public class BallTeamFragment$$ViewBinder<T extends BallTeamFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. findRequiredView throws an exception quoting the description
   * string when the id is absent from source, and castView does the same when the view is not the
   * field's type. A layout missing any of these ids therefore stops binding at that point instead
   * of leaving a null field. target is final so the anonymous listeners can capture it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_area_select, "field 'tv_area_select'");
    target.tv_area_select = finder.castView(view, R.id.tv_area_select, "field 'tv_area_select'");
    // The single local variable view is reused for every lookup, so each setOnClickListener must
    // come straight after its own lookup. If it were moved below the next findRequiredView, the
    // listener would be attached to the wrong view.
    view = finder.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onClick'");
    target.tvCreate = finder.castView(view, R.id.tv_create, "field 'tvCreate'");
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a re-enable posted to the main thread has run. It passes the clicked view on, and onClick
    // switches on its id to tell the five views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.ed_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = finder.castView(view, R.id.ll_search, "field 'rlSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_2_text, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_2_text, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.bga_refresh, "field 'bgaRefresh'");
    target.bgaRefresh = finder.castView(view, R.id.bga_refresh, "field 'bgaRefresh'");
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'mRlNoData'");
    target.mRlNoData = finder.castView(view, R.id.rl_no_data, "field 'mRlNoData'");
    view = finder.findRequiredView(source, R.id.rl_area, "field 'mRlArea' and method 'onClick'");
    target.mRlArea = finder.castView(view, R.id.rl_area, "field 'mRlArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ensure, "field 'mBtnEnsure' and method 'onClick'");
    target.mBtnEnsure = finder.castView(view, R.id.btn_ensure, "field 'mBtnEnsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buttons, "field 'mRlButtons'");
    target.mRlButtons = finder.castView(view, R.id.ll_buttons, "field 'mRlButtons'");
    view = finder.findRequiredView(source, R.id.wv_province, "field 'wvProvince'");
    target.wvProvince = finder.castView(view, R.id.wv_province, "field 'wvProvince'");
    view = finder.findRequiredView(source, R.id.wv_city, "field 'wvCity'");
    target.wvCity = finder.castView(view, R.id.wv_city, "field 'wvCity'");
    view = finder.findRequiredView(source, R.id.ll_selector, "field 'mLlSelector'");
    target.mLlSelector = finder.castView(view, R.id.ll_selector, "field 'mLlSelector'");
    view = finder.findRequiredView(source, R.id.rl_selector, "field 'mRlSelector'");
    target.mRlSelector = finder.castView(view, R.id.rl_selector, "field 'mRlSelector'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mLine'");
    target.mLine = finder.castView(view, R.id.tv_line, "field 'mLine'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.loading, "field 'mLoading'");
  }

  /**
   * Nulls each field that bind set, so the fragment keeps no references to views after its view is
   * destroyed. The click listeners stay attached to the views themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.tv_area_select = null;
    target.tvCreate = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.llSearch = null;
    target.lv = null;
    target.bgaRefresh = null;
    target.mIv = null;
    target.mRlNoData = null;
    target.mRlArea = null;
    target.mRlTitle = null;
    target.mBtnCancel = null;
    target.mBtnEnsure = null;
    target.mRlButtons = null;
    target.wvProvince = null;
    target.wvCity = null;
    target.mLlSelector = null;
    target.mRlSelector = null;
    target.mLine = null;
    target.mLoading = null;
  }
}
