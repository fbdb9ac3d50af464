/*
 * Handles the reply to saving edited video details. On code "200" it confirms with a toast, opens
 * the my-videos list, then runs the editor's back-press handling.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.EditFinishResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EditFinishCallback implements Callback<EditFinishResponse> {
    final EditVideoActivity activity;

    EditFinishCallback(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }

    public void onResponse(Call<EditFinishResponse> call, Response<EditFinishResponse> response) {
        // Any other code, or an empty body, is ignored silently; only transport failures reach the
        // toast below.
        if (response.body() != null && (response.body()).getRetCode().equals("200")) {
            Toast.makeText(activity.getApplicationContext(), "信息编辑成功", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(activity, MyVideoActivity.class);
            activity.startActivity(intent);
            activity.onBackPressed();
        }
    }

    public void onFailure(Call<EditFinishResponse> call, Throwable throwable) {
        Toast.makeText(activity.getApplicationContext(), "网络请求失败", Toast.LENGTH_LONG).show();
    }
}
