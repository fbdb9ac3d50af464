/*
 * Binds the views of CognateActivity's layout to the activity's fields and attaches click
 * listeners, implementing ButterKnife's ViewBinder contract. bind looks up each id in source,
 * casts it to the field's declared type and stores it on target; six of the views also get a
 * listener built from this binder and the target. unbind clears the same 22 fields, so bind must
 * run after the layout is set and before any field is used.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.obtelix.ledongfb.R;

/**
 * The bound T extends CognateActivity, so the same binder also serves subclasses and can write
 * their package-visible fields directly.
 */
public class CognateActivity$$ViewBinder<T extends CognateActivity> implements ViewBinder<T> {
  /**
   * For an activity, ButterKnife.bind(this) passes the activity itself as source. Every lookup is
   * required: if an id is absent, findRequiredView throws with the quoted description in its
   * message, so a layout missing any id fails here rather than with a null field later.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    target.mTvYesBind = finder.castView((View) finder.findRequiredView(source, R.id.tv_yes_bind, "field 'mTvYesBind'"), R.id.tv_yes_bind, "field 'mTvYesBind'");
    // Fields declared as plain View need no castView step, because the found object already has
    // that type.
    target.mLine = (View) finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
    target.mEtPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
    target.mLine1 = (View) finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mTvCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'"), R.id.tv_code, "field 'mTvCode'");
    // The local view is reused for each clickable widget, so the same found instance receives both
    // the field assignment and the listener.
    View view;
    // The description names both the field and the onClick method, so a missing-view error points
    // at both places that depend on this id.
    view = (View) finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    // castView throws if the view is not a Button, which catches a layout whose widget type
    // differs from the field.
    target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    // The listener is constructed with this binder and the target activity; the same pattern
    // repeats for btn_login, img_show_pass, register_agree_cb, register_agree_tv and btn_register.
    view.setOnClickListener(new CognateGetCodeClickListener(this, target));
    target.mEtCode = finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'"), R.id.et_code, "field 'mEtCode'");
    target.mLine2 = (View) finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mTv = finder.castView((View) finder.findRequiredView(source, R.id.tv, "field 'mTv'"), R.id.tv, "field 'mTv'");
    view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view.setOnClickListener(new CognateLoginClickListener(this, target));
    target.mLine3 = (View) finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mRegisterPassTv = finder.castView((View) finder.findRequiredView(source, R.id.register_pass_tv, "field 'mRegisterPassTv'"), R.id.register_pass_tv, "field 'mRegisterPassTv'");
    view = (View) finder.findRequiredView(source, R.id.img_show_pass, "field 'mImgShowPass' and method 'onClick'");
    target.mImgShowPass = finder.castView(view, R.id.img_show_pass, "field 'mImgShowPass'");
    view.setOnClickListener(new CognateShowPassClickListener(this, target));
    target.mEtPass = finder.castView((View) finder.findRequiredView(source, R.id.et_pass, "field 'mEtPass'"), R.id.et_pass, "field 'mEtPass'");
    target.mRlPass = finder.castView((View) finder.findRequiredView(source, R.id.rl_pass, "field 'mRlPass'"), R.id.rl_pass, "field 'mRlPass'");
    target.mLine4 = (View) finder.findRequiredView(source, R.id.line4, "field 'mLine4'");
    view = (View) finder.findRequiredView(source, R.id.register_agree_cb, "field 'mRegisterAgreeCb' and method 'onClick'");
    target.mRegisterAgreeCb = finder.castView(view, R.id.register_agree_cb, "field 'mRegisterAgreeCb'");
    view.setOnClickListener(new CognateAgreeCheckClickListener(this, target));
    target.mRegisterTv1 = finder.castView((View) finder.findRequiredView(source, R.id.register_tv1, "field 'mRegisterTv1'"), R.id.register_tv1, "field 'mRegisterTv1'");
    view = (View) finder.findRequiredView(source, R.id.register_agree_tv, "field 'mRegisterAgreeTv' and method 'onClick'");
    target.mRegisterAgreeTv = finder.castView(view, R.id.register_agree_tv, "field 'mRegisterAgreeTv'");
    view.setOnClickListener(new CognateAgreeTextClickListener(this, target));
    target.mRlAgree = finder.castView((View) finder.findRequiredView(source, R.id.rl_agree, "field 'mRlAgree'"), R.id.rl_agree, "field 'mRlAgree'");
    view = (View) finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
    view.setOnClickListener(new CognateRegisterClickListener(this, target));
  }

  /**
   * Clears every field set in bind so the activity stops referencing its views; the listeners set
   * on the views are not removed here.
   */
  @Override public void unbind(T target) {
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
