/*
 * Connects SanFangRegisterActivity's annotated fields and click handlers to the inflated layout.
 * bind looks up each of the twenty-three ids in source and stores the view on target, casting it
 * to the field's declared type except for the plain View separators. It attaches listeners built
 * from this binder and the target to the four views that take clicks. unbind then clears those
 * same twenty-three fields.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.obtelix.ledongfb.R;

public class SanFangRegisterActivity$$ViewBinder<T extends SanFangRegisterActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when an id is absent, and uses the quoted text to
   * name the field. Binding stops there, which leaves that field and all later ones unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cognate_title, "field 'mCognateTitle'");
    target.mCognateTitle = finder.castView(view, R.id.cognate_title, "field 'mCognateTitle'");
    view = finder.findRequiredView(source, R.id.tv_yes_bind, "field 'mTvYesBind'");
    target.mTvYesBind = finder.castView(view, R.id.tv_yes_bind, "field 'mTvYesBind'");
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    // mLine and the other separator fields are declared as plain View, so the found view is stored
    // without castView.
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    // The lookup text also names onClick, which marks this as one of the four views that get a
    // listener.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    view.setOnClickListener(new SanFangGetCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    // btn_login is bound as a field only. No listener is attached, so its taps reach none of the
    // activity's handlers.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mLine3 = view;
    view = finder.findRequiredView(source, R.id.register_pass_tv, "field 'mRegisterPassTv'");
    target.mRegisterPassTv = finder.castView(view, R.id.register_pass_tv, "field 'mRegisterPassTv'");
    view = finder.findRequiredView(source, R.id.img_show_pass, "field 'mImgShowPass' and method 'onClick'");
    target.mImgShowPass = finder.castView(view, R.id.img_show_pass, "field 'mImgShowPass'");
    view.setOnClickListener(new SanFangShowPassClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_pass, "field 'mEtPass'");
    target.mEtPass = finder.castView(view, R.id.et_pass, "field 'mEtPass'");
    view = finder.findRequiredView(source, R.id.rl_pass, "field 'mRlPass'");
    target.mRlPass = finder.castView(view, R.id.rl_pass, "field 'mRlPass'");
    view = finder.findRequiredView(source, R.id.line4, "field 'mLine4'");
    target.mLine4 = view;
    // The agreement checkbox gets no listener. The activity reads its checked state only during
    // validation.
    view = finder.findRequiredView(source, R.id.register_agree_cb, "field 'mRegisterAgreeCb'");
    target.mRegisterAgreeCb = finder.castView(view, R.id.register_agree_cb, "field 'mRegisterAgreeCb'");
    view = finder.findRequiredView(source, R.id.register_tv1, "field 'mRegisterTv1'");
    target.mRegisterTv1 = finder.castView(view, R.id.register_tv1, "field 'mRegisterTv1'");
    view = finder.findRequiredView(source, R.id.register_agree_tv, "field 'mRegisterAgreeTv' and method 'onClick'");
    target.mRegisterAgreeTv = finder.castView(view, R.id.register_agree_tv, "field 'mRegisterAgreeTv'");
    view.setOnClickListener(new SanFangAgreeTextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_agree, "field 'mRlAgree'");
    target.mRlAgree = finder.castView(view, R.id.rl_agree, "field 'mRlAgree'");
    // The uncast view from the lookup is the same object stored in mBtnRegister, so the listener
    // attaches to that button.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
    view.setOnClickListener(new SanFangSubmitClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mCognateTitle = null;
    target.mTvYesBind = null;
    target.mLine = null;
    target.mTvPhone = null;
    target.mEtPhone = null;
    target.mLine1 = null;
    target.mTvCode = null;
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mLine2 = null;
    target.mTv = null;
    target.mBtnLogin = null;
    target.mLine3 = null;
    target.mRegisterPassTv = null;
    target.mImgShowPass = null;
    target.mEtPass = null;
    target.mRlPass = null;
    target.mLine4 = null;
    target.mRegisterAgreeCb = null;
    target.mRegisterTv1 = null;
    target.mRegisterAgreeTv = null;
    target.mRlAgree = null;
    target.mBtnRegister = null;
  }
}
