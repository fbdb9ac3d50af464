/*
 * Handles the reply to a logo upload: on success it cuts an image address out of the body into
 * activity.logoUrl; a parse error or a network failure shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FileUploadCallback implements Callback<okhttp3.ResponseBody> {
    final TeamCreateActivity activity;

    FileUploadCallback(TeamCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
        try {
            String body = response.body().string();
            // 从返回内容中截取图片地址
            int start = body.indexOf("h");
            int end = body.lastIndexOf("\\");
            this.activity.logoUrl = body.substring(start, end);
        } catch (Exception e) {
            Toast.makeText(this.activity, "修改失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
        Toast.makeText(this.activity, "网络错误", Toast.LENGTH_SHORT).show();
    }
}
