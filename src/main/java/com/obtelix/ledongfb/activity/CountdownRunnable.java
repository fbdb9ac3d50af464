package com.obtelix.ledongfb.activity;

class CountdownRunnable implements Runnable {
    final BindPhoneActivity activity;

    CountdownRunnable(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdown > 0) {
            // 仍然有剩余秒数，继续倒计时
            activity.sendCodeButton.setEnabled(false);
            activity.countdown--;
            activity.sendCodeButton.setText(activity.countdown + "秒");
            activity.handler.postDelayed(this, 1000); // 延迟1秒再次执行
        } else {
            // 时间到，倒计时结束
            activity.sendCodeButton.setEnabled(true);
            activity.sendCodeButton.setText("获取验证码");
            activity.countdown = 60; // 恢复到初始秒数
        }
    }
}
