/*
 * One-second tick of the get-code button countdown. Each run disables the button, decrements
 * countdownSeconds, shows the new value and reposts itself on the activity's handler. When the
 * count reaches zero it re-enables the button and resets the count to 60.
 */
package com.obtelix.ledongfb.activity;

class CognateCountdownRunnable implements Runnable {
    final CognateActivity activity;

    CognateCountdownRunnable(CognateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdownSeconds > 0) {
            activity.mBtnGetCode.setEnabled(false);
            // The value is decremented before it is shown. Starting from 60, the label reads 59
            // first and 0 last, and the following run restores the button.
            activity.countdownSeconds--;
            activity.mBtnGetCode.setText(activity.countdownSeconds + "秒");
            activity.handler.postDelayed(this, 1000L);
        } else {
            activity.mBtnGetCode.setEnabled(true);
            activity.mBtnGetCode.setText("获取验证码");
            activity.countdownSeconds = 60;
        }
    }
}
