/*
 * Validates the real name typed in NameActivity. Text of at most 10 characters that isAllChinese
 * accepts goes back in the name extra with RESULT_OK, and the screen closes. Otherwise a toast
 * states the length rule or the Chinese-only rule.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class RealNameConfirmClick implements View.OnClickListener {
    final NameActivity activity;

    RealNameConfirmClick(final NameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty entry reaches the success branch only if isAllChinese accepts the empty string;
        // it is then returned as 未设置.
        if (activity.mEditText.getText().toString().length() <= 10 && activity.isAllChinese(activity.mEditText.getText().toString())) {
            Intent intent = new Intent();
            String name = activity.mEditText.getText().toString();
            if (!name.equals("")) {
                intent.putExtra("name", name);
            } else if (name.equals("")) {
                intent.putExtra("name", "未设置");
            }
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (activity.mEditText.getText().toString().length() > 10) {
            Toast.makeText(activity, "真实姓名支持2-10个中文字符", Toast.LENGTH_LONG).show();
        } else if (!activity.isAllChinese(activity.mEditText.getText().toString())) {
            Toast.makeText(activity, "真实姓名只能输入中文", Toast.LENGTH_LONG).show();
        }
    }
}
