/*
 * Reads the image upload reply, extracts the image URL, and posts it to the web screen's handler
 * as message 1 under the key "uploaded", where EventWebHandler collects it.
 */
package com.obtelix.ledongfb.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadImageCallback implements Callback<ResponseBody> {
    final EventWebActivity activity;

    UploadImageCallback(EventWebActivity eventWebActivity) {
        activity = eventWebActivity;
    }

    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // The URL runs from the first "h" to just before the last backslash. If either is
            // missing, or the body is null, an exception is thrown. The catch below then shows a
            // failure toast and posts nothing, so the page is never called for this batch.
            String upLoadInfo = response.body().string();
            // Cut the image URL out of the raw response text.
            String imageUrl = upLoadInfo.substring(upLoadInfo.indexOf("h"), upLoadInfo.lastIndexOf("\\"));
            Log.e("imageUrl", imageUrl);
            Message message = activity.handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("uploaded", imageUrl);
            message.what = 1;
            message.setData(bundle);
            activity.handler.sendMessage(message);
        } catch (Exception e) {
            Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
    }
}
