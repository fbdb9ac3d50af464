/*
 * Handles the reply to an image upload on the settings screen. It cuts the image URL out of the
 * raw text and stores it in activity.userId, and any parse error shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserinfoSettingUploadCallback implements Callback<okhttp3.ResponseBody> {
    final UserinfoSettingActivity activity;

    UserinfoSettingUploadCallback(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
        String imageUrl;
        try {
            String resByte = response.body().string();
            // The URL runs from the first 'h' up to the last backslash of the raw response
            int startIndex = resByte.indexOf("h");
            int endIndex = resByte.lastIndexOf("\\");
            imageUrl = resByte.substring(startIndex, endIndex);
            activity.userId = imageUrl;
            Log.e("Tag", activity.userId);
        } catch (Exception e) {
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
    }
}
