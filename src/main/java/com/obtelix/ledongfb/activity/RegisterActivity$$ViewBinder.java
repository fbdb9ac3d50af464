/*
 * Connects RegisterActivity's annotated view fields and click handlers to the inflated layout.
 * bind goes through each id in turn: it looks the view up in source, casts it to the field's
 * declared type and stores it on target. For the six clickable ids it also attaches a listener
 * built from this binder and the target. unbind clears the same eleven fields, so bind must run
 * before any field is read and unbind only after it.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.obtelix.ledongfb.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when an id is absent from source, and uses the quoted
   * text to name the field. A layout missing any of these eleven ids stops binding at that point
   * and leaves that field and all later ones unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_title, "field 'mRegisterTitle'");
    target.mRegisterTitle = finder.castView(view, R.id.register_title, "field 'mRegisterTitle'");
    view = finder.findRequiredView(source, R.id.register_phone_et, "field 'mRegisterPhoneEt'");
    target.mRegisterPhoneEt = finder.castView(view, R.id.register_phone_et, "field 'mRegisterPhoneEt'");
    // The lookup text also names onClick because this view gets a listener below. The uncast view
    // from the lookup is the same object stored in the field, so the listener lands on that
    // widget.
    view = finder.findRequiredView(source, R.id.register_get_code_btn, "field 'mRegisterGetCodeBtn' and method 'onClick'");
    target.mRegisterGetCodeBtn = finder.castView(view, R.id.register_get_code_btn, "field 'mRegisterGetCodeBtn'");
    view.setOnClickListener(new RegisterGetCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register_code_et, "field 'mRegisterCodeEt'");
    target.mRegisterCodeEt = finder.castView(view, R.id.register_code_et, "field 'mRegisterCodeEt'");
    view = finder.findRequiredView(source, R.id.register_show_pass_img, "field 'mRegisterShowPassImg' and method 'onClick'");
    target.mRegisterShowPassImg = finder.castView(view, R.id.register_show_pass_img, "field 'mRegisterShowPassImg'");
    view.setOnClickListener(new RegisterShowPassClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register_pass_et, "field 'mRegisterPassEt'");
    target.mRegisterPassEt = finder.castView(view, R.id.register_pass_et, "field 'mRegisterPassEt'");
    view = finder.findRequiredView(source, R.id.register_show_repass_img, "field 'mRegisterShowRepassImg' and method 'onClick'");
    target.mRegisterShowRepassImg = finder.castView(view, R.id.register_show_repass_img, "field 'mRegisterShowRepassImg'");
    view.setOnClickListener(new RegisterShowRepassClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register_repass_et, "field 'mRegisterRepassEt'");
    target.mRegisterRepassEt = finder.castView(view, R.id.register_repass_et, "field 'mRegisterRepassEt'");
    view = finder.findRequiredView(source, R.id.register_agree_cb, "field 'mRegisterAgreeCb' and method 'onClick'");
    target.mRegisterAgreeCb = finder.castView(view, R.id.register_agree_cb, "field 'mRegisterAgreeCb'");
    view.setOnClickListener(new RegisterAgreeCheckClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register_agree_tv, "field 'mRegisterAgreeTv' and method 'onClick'");
    target.mRegisterAgreeTv = finder.castView(view, R.id.register_agree_tv, "field 'mRegisterAgreeTv'");
    view.setOnClickListener(new RegisterAgreeTextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register_register_btn, "field 'mRegisterRegisterBtn' and method 'onClick'");
    target.mRegisterRegisterBtn = finder.castView(view, R.id.register_register_btn, "field 'mRegisterRegisterBtn'");
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
  }

  /**
   * Only the fields are nulled here; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mRegisterTitle = null;
    target.mRegisterPhoneEt = null;
    target.mRegisterGetCodeBtn = null;
    target.mRegisterCodeEt = null;
    target.mRegisterShowPassImg = null;
    target.mRegisterPassEt = null;
    target.mRegisterShowRepassImg = null;
    target.mRegisterRepassEt = null;
    target.mRegisterAgreeCb = null;
    target.mRegisterAgreeTv = null;
    target.mRegisterRegisterBtn = null;
  }
}
