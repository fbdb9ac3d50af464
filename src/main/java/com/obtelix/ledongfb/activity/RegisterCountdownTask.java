/*
 * Drives the register screen's code-button countdown on the activity's handler, using the
 * activity's countdown field as shared state.
 */
package com.obtelix.ledongfb.activity;

class RegisterCountdownTask implements Runnable {
  final RegisterActivity activity;

  RegisterCountdownTask(RegisterActivity activity) {
    this.activity = activity;
  }

  // Reposts itself every second until the countdown reaches zero, then resets it.
  @Override public void run() {
    if (activity.countdown > 0) {
      activity.mRegisterGetCodeBtn.setEnabled(false);
      activity.countdown--;
      activity.mRegisterGetCodeBtn.setText(activity.countdown + "秒");
      activity.handler.postDelayed(this, 1000);
    } else {
      activity.mRegisterGetCodeBtn.setEnabled(true);
      activity.mRegisterGetCodeBtn.setText("获取验证码");
      // With countdown at 60, the first run shows 59 seconds. The button is re-enabled on the run
      // after it reaches 0, about 60 seconds later, and the reset to 60 readies the next
      // countdown.
      activity.countdown = 60;
    }
  }
}
