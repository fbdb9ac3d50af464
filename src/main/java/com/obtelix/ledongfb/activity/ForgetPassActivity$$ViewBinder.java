/*
 * Binds the forget-password screen's sixteen view fields and attaches click listeners to nine of
 * them. bind looks up each required view in the source by id, casts it to the field's type, stores
 * it in the target and, for views that also handle clicks, sets a listener built from this binder
 * and the target. unbind clears the same sixteen fields, so a target must not touch its views
 * after unbind until bind runs again.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtelix.ledongfb.R;

/**
 * 自动生成的ViewBind类
 */
public class ForgetPassActivity$$ViewBinder<T extends ForgetPassActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// Reused for every view that needs both a field and a click listener, so the listener goes
		// on the view found just before it.
		View view;
		// findRequiredView fails if the id is absent from the layout, and the description string
		// names the field and method in that error.
		view = finder.findRequiredView(source, R.id.forget_title, "field 'mForgetTitle' and method 'onClick'");
		target.mForgetTitle = finder.castView(view, R.id.forget_title, "field 'mForgetTitle'");
		// The nine views given listeners here are the same nine ids listed on the activity's
		// onClick annotation.
		view.setOnClickListener(new ForgetPassTitleClickListener(this, target));
		// Label-only views are found and cast in one step because no listener needs the raw view
		// afterwards.
		target.mForgetPhoneTv = finder.castView(finder.findRequiredView(source, R.id.forget_phone_tv,
				"field 'mForgetPhoneTv'"), R.id.forget_phone_tv, "field 'mForgetPhoneTv'");
		view = finder.findRequiredView(source, R.id.forget_phone_et, "field 'mForgetPhoneEt' and method 'onClick'");
		target.mForgetPhoneEt = finder.castView(view, R.id.forget_phone_et, "field 'mForgetPhoneEt'");
		view.setOnClickListener(new ForgetPassPhoneClickListener(this, target));
		// Divider lines are plain View fields, so they are stored without a cast.
		target.mLine1 = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
		target.mForgetCodeTv = finder.castView(finder.findRequiredView(source, R.id.forget_code_tv,
				"field 'mForgetCodeTv'"), R.id.forget_code_tv, "field 'mForgetCodeTv'");
		view = finder.findRequiredView(source, R.id.forget_get_code_btn, "field 'mForgetGetCodeBtn' and method 'onClick'");
		target.mForgetGetCodeBtn = finder.castView(view, R.id.forget_get_code_btn, "field 'mForgetGetCodeBtn'");
		view.setOnClickListener(new ForgetPassGetCodeClickListener(this, target));
		target.mLine2 = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
		view = finder.findRequiredView(source, R.id.forget_code_et, "field 'mForgetCodeEt' and method 'onClick'");
		target.mForgetCodeEt = finder.castView(view, R.id.forget_code_et, "field 'mForgetCodeEt'");
		view.setOnClickListener(new ForgetPassCodeClickListener(this, target));
		target.mForgetPassTv = finder.castView(finder.findRequiredView(source, R.id.forget_pass_tv,
				"field 'mForgetPassTv'"), R.id.forget_pass_tv, "field 'mForgetPassTv'");
		view = finder.findRequiredView(source, R.id.forget_show_pass_img, "field 'mForgetShowPassImg' and method 'onClick'");
		target.mForgetShowPassImg = finder.castView(view, R.id.forget_show_pass_img, "field 'mForgetShowPassImg'");
		view.setOnClickListener(new ForgetPassShowPassClickListener(this, target));
		view = finder.findRequiredView(source, R.id.forget_pass_et, "field 'mForgetPassEt' and method 'onClick'");
		target.mForgetPassEt = finder.castView(view, R.id.forget_pass_et, "field 'mForgetPassEt'");
		view.setOnClickListener(new ForgetPassPassClickListener(this, target));
		target.mLine3 = finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
		target.mForgetRepassTv = finder.castView(finder.findRequiredView(source, R.id.forget_repass_tv,
				"field 'mForgetRepassTv'"), R.id.forget_repass_tv, "field 'mForgetRepassTv'");
		view = finder.findRequiredView(source, R.id.forget_show_repass_img, "field 'mForgetShowRepassImg' and method 'onClick'");
		target.mForgetShowRepassImg = finder.castView(view, R.id.forget_show_repass_img, "field 'mForgetShowRepassImg'");
		view.setOnClickListener(new ForgetPassShowRepassClickListener(this, target));
		view = finder.findRequiredView(source, R.id.forget_repass_et, "field 'mForgetRepassEt' and method 'onClick'");
		target.mForgetRepassEt = finder.castView(view, R.id.forget_repass_et, "field 'mForgetRepassEt'");
		view.setOnClickListener(new ForgetPassRepassClickListener(this, target));
		view = finder.findRequiredView(source, R.id.forget_change_btn, "field 'mForgetChangeBtn' and method 'onClick'");
		target.mForgetChangeBtn = finder.castView(view, R.id.forget_change_btn, "field 'mForgetChangeBtn'");
		// The change button is the last bound view; each listener takes both the binder and the
		// target.
		view.setOnClickListener(new ForgetPassChangeClickListener(this, target));
	}
	
	@Override
	public void unbind(T target) {
		// Every field set in bind is cleared here in the same order, dropping the activity's hold
		// on the view tree.
		target.mForgetTitle = null;
		target.mForgetPhoneTv = null;
		target.mForgetPhoneEt = null;
		target.mLine1 = null;
		target.mForgetCodeTv = null;
		target.mForgetGetCodeBtn = null;
		target.mLine2 = null;
		target.mForgetCodeEt = null;
		target.mForgetPassTv = null;
		target.mForgetShowPassImg = null;
		target.mForgetPassEt = null;
		target.mLine3 = null;
		target.mForgetRepassTv = null;
		target.mForgetShowRepassImg = null;
		target.mForgetRepassEt = null;
		target.mForgetChangeBtn = null;
	}
}
