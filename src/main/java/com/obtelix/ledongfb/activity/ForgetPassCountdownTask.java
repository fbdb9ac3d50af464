/*
 * Drives the resend timer on the get-code button. While countdownSeconds is positive, each run
 * disables the button, shows the remaining seconds and reposts itself through countdownHandler one
 * second later. At zero it re-enables the button and resets the counter to 60. For example, a
 * start at 60 first shows 59.
 */
package com.obtelix.ledongfb.activity;

class ForgetPassCountdownTask implements Runnable {

    final ForgetPassActivity activity;

    ForgetPassCountdownTask(ForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdownSeconds > 0) {
            activity.mForgetGetCodeBtn.setEnabled(false);
            activity.countdownSeconds--;
            activity.mForgetGetCodeBtn.setText(activity.countdownSeconds + "秒");
            activity.countdownHandler.postDelayed(this, 1000);
        } else {
            activity.mForgetGetCodeBtn.setEnabled(true);
            activity.mForgetGetCodeBtn.setText("获取验证码");
            activity.countdownSeconds = 60;
        }
    }
}
