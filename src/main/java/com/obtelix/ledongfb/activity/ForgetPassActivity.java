/*
 * Drives password recovery: the user enters a phone number, requests a verification code, types a
 * new password twice and submits. Clicks arrive in onClick; the get-code path checks the phone,
 * disables its button, starts a countdown and sends the code request, while the change path
 * validates all fields before sending the reset request. Both network calls build their own
 * Retrofit client and hand the response to a callback given this activity. Page tracking is
 * started and stopped with the activity's resume and pause.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.FsmsCodeService;
import com.obtelix.ledongfb.api.PasswordRetrieveService;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.Tools;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ForgetPassActivity extends Activity {

	/**
	 * A single flag read and flipped by both eye-icon toggles in onClick.
	 */
	private boolean passwordVisible = false;

	/**
	 * Runs the countdown task on the main thread.
	 */
	Handler countdownHandler = new Handler();
	/**
	 * Starts at 60 and is public, so it can be read or changed from outside this class.
	 */
	public int countdownSeconds = 60;

	@Bind(R.id.forget_title)
	BaseTitleBar mForgetTitle;

	@Bind(R.id.forget_phone_tv)
	TextView mForgetPhoneTv;

	@Bind(R.id.forget_phone_et)
	EditText mForgetPhoneEt;

	@Bind(R.id.line1)
	View mLine1;

	@Bind(R.id.forget_code_tv)
	TextView mForgetCodeTv;

	@Bind(R.id.forget_get_code_btn)
	Button mForgetGetCodeBtn;

	@Bind(R.id.line2)
	View mLine2;

	@Bind(R.id.forget_code_et)
	EditText mForgetCodeEt;

	@Bind(R.id.forget_pass_tv)
	TextView mForgetPassTv;

	@Bind(R.id.forget_show_pass_img)
	ImageView mForgetShowPassImg;

	@Bind(R.id.forget_pass_et)
	EditText mForgetPassEt;

	@Bind(R.id.line3)
	View mLine3;

	@Bind(R.id.forget_repass_tv)
	TextView mForgetRepassTv;

	@Bind(R.id.forget_show_repass_img)
	ImageView mForgetShowRepassImg;

	@Bind(R.id.forget_repass_et)
	EditText mForgetRepassEt;

	@Bind(R.id.forget_change_btn)
	Button mForgetChangeBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);
		ButterKnife.bind(this);
		// The title bar shows only its centre text and a left action that leads back.
		mForgetTitle.setCenterText("忘记密码");
		mForgetTitle.hideRight();
		mForgetTitle.setLeftOnclick(new ForgetPassBackClickListener(this));
	
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPause(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@OnClick({R.id.forget_title, R.id.forget_phone_et, R.id.forget_get_code_btn, R.id.forget_code_et,
			R.id.forget_show_pass_img, R.id.forget_pass_et, R.id.forget_show_repass_img, R.id.forget_repass_et,
			R.id.forget_change_btn}) public void onClick(View view) {
		switch (view.getId()) {
			case R.id.forget_get_code_btn:
				// Only a number accepted by Tools.isMobilePhone gets a code; anything else shows a
				// toast and leaves the button enabled.
				if (Tools.isMobilePhone(mForgetPhoneEt.getText().toString())) {
					// Disabling the button before sending stops repeat taps from firing more
					// requests while the countdown runs.
					mForgetGetCodeBtn.setEnabled(false);
					startCountdown();
					requestVerifyCode();
				} else {
					Toast.makeText(this, "手机号输入错误，请重新输入", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.forget_show_pass_img:
				// When the flag is true the field switches to plain text with the open-eye icon
				// and the flag is cleared; otherwise it is masked with the closed-eye icon and the
				// flag is set.
				if (passwordVisible) {
					mForgetShowPassImg.setImageResource(R.drawable.login_ic_open_eye);
					mForgetPassEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					passwordVisible = false;
				} else {
					mForgetShowPassImg.setImageResource(R.drawable.login_ic_close_eye);
					mForgetPassEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
					passwordVisible = true;
				}
				break;
			case R.id.forget_show_repass_img:
				// Same switch as the first password field, applied to the repeat field but using
				// the same flag.
				if (passwordVisible) {
					mForgetShowRepassImg.setImageResource(R.drawable.login_ic_open_eye);
					mForgetRepassEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					passwordVisible = false;
				} else {
					mForgetShowRepassImg.setImageResource(R.drawable.login_ic_close_eye);
					mForgetRepassEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
					passwordVisible = true;
				}
				break;
			case R.id.forget_change_btn:
				validateAndChange();
				break;
		}
	}

	public void startCountdown() {
		// The task is posted once, one second from now, and is given this activity.
		ForgetPassCountdownTask countdownTask = new ForgetPassCountdownTask(this);
		countdownHandler.postDelayed(countdownTask, 1000);
	}

	/**
	 * 请求发送验证码
	 */
	private void requestVerifyCode() {
		Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/webapps/")
				.addConverterFactory(GsonConverterFactory.create()).build();
		FsmsCodeService sendService = retrofit.create(FsmsCodeService.class);
		// The phone text is read when the request is built; the reply goes to a callback that
		// holds this activity.
		sendService.sendFsmsCode(mForgetPhoneEt.getText().toString())
				.enqueue(new ForgetPassValidateCodeCallback(this));
	}

	private void validateAndChange() {
		// All three checks must pass to submit; otherwise the else-if chain reports only the first
		// failure in order: phone, password rule, then match. For example, a valid phone and
		// password with a different repeat shows only the mismatch toast.
		if (Tools.isMobilePhone(mForgetPhoneEt.getText().toString()) && Tools.isRightPw(mForgetPassEt.getText().toString())
				&& mForgetPassEt.getText().toString().equals(mForgetRepassEt.getText().toString())) {
			changePassword();
		} else if (!Tools.isMobilePhone(mForgetPhoneEt.getText().toString())) {
			Toast.makeText(this, "手机号输入错误，请重新输入", Toast.LENGTH_SHORT).show();
		} else if (!Tools.isRightPw(mForgetPassEt.getText().toString())) {
			Toast.makeText(this, "登录密码设置错误，请重新设置", Toast.LENGTH_SHORT).show();
		} else if (!mForgetPassEt.getText().toString().equals(mForgetRepassEt.getText().toString())) {
			Toast.makeText(this, "两次密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
		}
	}

	private void changePassword() {
		Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/webapps/")
				.addConverterFactory(GsonConverterFactory.create()).build();
		PasswordRetrieveService passwordReset = retrofit.create(PasswordRetrieveService.class);
		// The verification code field is not checked locally; its text is sent to the server as it
		// stands.
		passwordReset.retrievePassword(mForgetPhoneEt.getText().toString(),
				mForgetPassEt.getText().toString(), mForgetCodeEt.getText().toString())
				.enqueue(new ForgetPassResetCallback(this));
	}

}
