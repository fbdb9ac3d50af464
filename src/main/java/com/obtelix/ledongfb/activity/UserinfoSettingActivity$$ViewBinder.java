/*
 * Connects the settings screen's layout views to the activity's fields and routes clicks on its
 * rows and button into the activity's single onClick handler. bind() handles each view in turn: it
 * looks the view up by resource ID in the source, casts it to the field's type, stores it on the
 * target and, for clickable views, attaches a listener. unbind() clears the same fields so the
 * activity no longer holds references to views that are gone. bind must run after the layout is
 * set, because every lookup is required.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtelix.ledongfb.R;

/**
 * Generic over T so the same binder serves this activity and any subclass of it, since it only
 * touches the fields declared in UserinfoSettingActivity.
 */
public class UserinfoSettingActivity$$ViewBinder<T extends UserinfoSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Text views and rows pair by ID with an offset: iv_1 goes with rl_1, but tv_1 goes with rl_2
   * and tv_8 with rl_9, and rl_10 has no paired text. Keep this in mind when matching fields to
   * IDs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is not in the inflated layout, and the quoted description
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.iv_1, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_1, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.rl_1, "field 'mRlIcon' and method 'onClick'");
    target.mRlIcon = finder.castView(view, R.id.rl_1, "field 'mRlIcon'");
    // The local view is reused for each lookup, so each listener must be attached right after its
    // own lookup and before the next one.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          // All twelve clickable views call the same target.onClick, which tells them apart by
          // view ID.
          target.onClick(clickedView);
        }
      });
    // mTvNickname shows the value that the rl_2 row edits.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_1, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'mRlNickname' and method 'onClick'");
    target.mRlNickname = finder.castView(view, R.id.rl_2, "field 'mRlNickname'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_2, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_2, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.rl_3, "field 'mRlName' and method 'onClick'");
    target.mRlName = finder.castView(view, R.id.rl_3, "field 'mRlName'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_3, "field 'mTvIDNumber'");
    target.mTvIDNumber = finder.castView(view, R.id.tv_3, "field 'mTvIDNumber'");
    view = finder.findRequiredView(source, R.id.rl_4, "field 'mRlIDNumber' and method 'onClick'");
    target.mRlIDNumber = finder.castView(view, R.id.rl_4, "field 'mRlIDNumber'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_4, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_4, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.rl_5, "field 'mRlSex' and method 'onClick'");
    target.mRlSex = finder.castView(view, R.id.rl_5, "field 'mRlSex'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_5, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_5, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.rl_6, "field 'mRlAge' and method 'onClick'");
    target.mRlAge = finder.castView(view, R.id.rl_6, "field 'mRlAge'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_6, "field 'mTvHeight'");
    target.mTvHeight = finder.castView(view, R.id.tv_6, "field 'mTvHeight'");
    view = finder.findRequiredView(source, R.id.rl_7, "field 'mRlHeight' and method 'onClick'");
    target.mRlHeight = finder.castView(view, R.id.rl_7, "field 'mRlHeight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_7, "field 'mTvWeight'");
    target.mTvWeight = finder.castView(view, R.id.tv_7, "field 'mTvWeight'");
    view = finder.findRequiredView(source, R.id.rl_8, "field 'mRlWeight' and method 'onClick'");
    target.mRlWeight = finder.castView(view, R.id.rl_8, "field 'mRlWeight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_8, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_8, "field 'mTvPosition'");
    view = finder.findRequiredView(source, R.id.rl_9, "field 'mRlPosition' and method 'onClick'");
    target.mRlPosition = finder.castView(view, R.id.rl_9, "field 'mRlPosition'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // This row has no value text, and its click only opens another screen.
    view = finder.findRequiredView(source, R.id.rl_10, "field 'mRlModifyPw' and method 'onClick'");
    target.mRlModifyPw = finder.castView(view, R.id.rl_10, "field 'mRlModifyPw'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // tv_9 shows the masked phone number and is paired with rl_11, not rl_10.
    view = finder.findRequiredView(source, R.id.tv_9, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_9, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.rl_11, "field 'mRlBind' and method 'onClick'");
    target.mRlBind = finder.castView(view, R.id.rl_11, "field 'mRlBind'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The logout button takes part in the same click dispatch as the rows.
    view = finder.findRequiredView(source, R.id.btn_1, "field 'mBtnUnlogin' and method 'onClick'");
    target.mBtnUnlogin = finder.castView(view, R.id.btn_1, "field 'mBtnUnlogin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // mLoading gets no listener here; saveUserInfo gives it a touch listener at run time.
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.loading, "field 'mLoading'");
  }

  /**
   * Clears all 23 fields assigned in bind, the twelve clickable ones included. The listeners stay
   * on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mRlIcon = null;
    target.mTvNickname = null;
    target.mRlNickname = null;
    target.mTvName = null;
    target.mRlName = null;
    target.mTvIDNumber = null;
    target.mRlIDNumber = null;
    target.mTvSex = null;
    target.mRlSex = null;
    target.mTvAge = null;
    target.mRlAge = null;
    target.mTvHeight = null;
    target.mRlHeight = null;
    target.mTvWeight = null;
    target.mRlWeight = null;
    target.mTvPosition = null;
    target.mRlPosition = null;
    target.mRlModifyPw = null;
    target.mTvPhone = null;
    target.mRlBind = null;
    target.mBtnUnlogin = null;
    target.mLoading = null;
  }
}
