/*
 * Handles the send-code button on the phone-binding screen. When the entered text passes
 * Tools.isMobilePhone, it requests an SMS code and starts the resend countdown.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import com.obtelix.ledongfb.widget.Tools;

class BindPhoneSendCodeClickListener implements View.OnClickListener {
	private final BindPhoneActivity activity;

	BindPhoneSendCodeClickListener(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		// If the number is rejected, nothing happens: no SMS is sent and the countdown does not
		// start.
		if (Tools.isMobilePhone(activity.phoneEditText.getText().toString())) {
			activity.sendSmsCode();
			activity.startCountdown();
		}
	}
}
