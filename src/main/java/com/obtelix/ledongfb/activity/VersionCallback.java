/*
 * Reads the version answer for the more activity. Code "200" means the app is up to date, "201"
 * means an update exists, and any other code or a missing body shows a server error toast.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.VersionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VersionCallback implements Callback<VersionResponse> {
    final MoreActivity activity;

    VersionCallback(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
        if (response.body() == null) {
            Toast.makeText(activity.getApplicationContext(), "服务错误", Toast.LENGTH_LONG).show();
        } else if (response.body().getRetCode().equals("200")) {
            Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_SHORT).show();
        } else if (response.body().getRetCode().equals("201")) {
            // For 201, the message text and download URL are stored before the dialog is built and
            // shown, and DownloadClickListener later reads downloadUrl.
            activity.updateMessage = response.body().getRetMessage();
            activity.downloadUrl = response.body().getRetContent();
            activity.showUpdateDialog(activity.updateMessage);
            activity.dialog.show();
        } else {
            Toast.makeText(activity.getApplicationContext(), "服务错误", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<VersionResponse> call, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), "网络请求失败", Toast.LENGTH_LONG).show();
    }
}
