/*
 * Self-rescheduling tick that runs the verification-code button countdown on the bind-phone
 * screen, posting itself to the activity's handler once per second.
 */
package com.obtelix.ledongfb.activity;

class CountdownRunnable implements Runnable {
    final BindPhoneActivity activity;

    CountdownRunnable(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdownSeconds > 0) {
            // 仍然有剩余秒数，继续倒计时
            activity.getCodeButton.setEnabled(false);
            // The count drops before it is shown, so from 60 the first tick shows 59; the run
            // after "0" is displayed re-enables the button.
            activity.countdownSeconds--;
            activity.getCodeButton.setText(activity.countdownSeconds + "秒");
            activity.handler.postDelayed(this, 1000); // 延迟1秒再次执行
        } else {
            // 时间到，倒计时结束
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setText("获取验证码");
            activity.countdownSeconds = 60; // 恢复到初始秒数
        }
    }
}
