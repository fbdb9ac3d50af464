/*
 * Runs the countdown on the SanFang register screen's code button, reposting through the
 * activity's handler and sharing its countdown field.
 */
package com.obtelix.ledongfb.activity;

class SanFangCountdownTask implements Runnable {
  final SanFangRegisterActivity activity;

  SanFangCountdownTask(SanFangRegisterActivity activity) {
    this.activity = activity;
  }

  // Reposts itself every second until the countdown reaches zero, then resets it.
  @Override public void run() {
    if (activity.countdown > 0) {
      activity.mBtnGetCode.setEnabled(false);
      activity.countdown--;
      activity.mBtnGetCode.setText(activity.countdown + "秒");
      activity.handler.postDelayed(this, 1000);
    } else {
      activity.mBtnGetCode.setEnabled(true);
      activity.mBtnGetCode.setText("获取验证码");
      // Starting from 60, the button shows 59 first and becomes clickable again on the run after 0
      // is shown. Setting it back to 60 readies the next request.
      activity.countdown = 60;
    }
  }
}
