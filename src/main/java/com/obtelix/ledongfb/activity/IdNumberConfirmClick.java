/*
 * Confirms the ID-card number typed into NameActivity's mEditText. Text accepted by
 * Tools.personIdValidation goes back to the caller in the ID extra with RESULT_OK, and the screen
 * closes. Rejected text keeps the screen open with a toast.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.widget.Tools;

/**
 * 点击取获最新身份证号
 */
class IdNumberConfirmClick implements View.OnClickListener {
    final NameActivity activity;

    IdNumberConfirmClick(final NameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Tools.personIdValidation(activity.mEditText.getText().toString())) {
            Intent intent = new Intent();
            String id = activity.mEditText.getText().toString();
            // An empty string reaches this point only if the validator accepts it. In that case
            // the caller receives 未设置 (not set) instead of an empty ID.
            if (!id.equals("")) {
                intent.putExtra("ID", id);
            } else if (id.equals("")) {
                intent.putExtra("ID", "未设置");
            }
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (!Tools.personIdValidation(activity.mEditText.getText().toString())) {
            Toast.makeText(activity, "身份证号错误", Toast.LENGTH_SHORT).show();
        }
    }
}
