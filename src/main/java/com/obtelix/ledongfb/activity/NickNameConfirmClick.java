/*
 * Returns the nickname typed in NameActivity to the caller. Non-empty text goes back in the
 * nickName extra with RESULT_OK and the screen closes. Empty text keeps the screen open with a
 * long toast.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class NickNameConfirmClick implements View.OnClickListener {
    final NameActivity activity;

    NickNameConfirmClick(final NameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        String nickName = activity.mEditText.getText().toString();
        // Only the exact empty string is rejected; text made only of spaces is accepted and
        // returned.
        if (!nickName.equals("")) {
            intent.putExtra("nickName", nickName);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (nickName.equals("")) {
            Toast.makeText(activity, "昵称不可为空", Toast.LENGTH_LONG).show();
        }
    }
}
