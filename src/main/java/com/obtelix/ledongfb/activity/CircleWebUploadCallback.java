/*
 * Handles the reply to a circle image upload. It cuts an image URL out of the raw response text
 * and posts it to the activity's message handler. On any error it shows a toast and hides the
 * loading view.
 */
package com.obtelix.ledongfb.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CircleWebUploadCallback implements Callback<okhttp3.ResponseBody> {

    final CircleWebActivity     activity;

    CircleWebUploadCallback(CircleWebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
        String imageUrl;
        try {
            // A null body throws NullPointerException here, and the catch below handles it the
            // same way as a parse error.
            String resByte = response.body().string();
            // The URL runs from the first 'h' up to the last backslash of the raw response
            int startIndex = resByte.indexOf("h");
            int endIndex = resByte.lastIndexOf("\\");
            imageUrl = resByte.substring(startIndex, endIndex);
            Log.e("imageUrl", imageUrl);
            Message msg = activity.messageHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("uploaded", imageUrl);
            // The activity's handler must match what=1 and the "uploaded" bundle key to get the
            // URL.
            msg.what=1;
            msg.setData(bundle);
            activity.messageHandler.sendMessage(msg);
        } catch (Exception e) {
            Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
            activity.mLoading.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
        // The network-failure path also hides the loading view here.
        activity.mLoading.setVisibility(View.GONE);
    }
}
