/*
 * Handles the server reply to a delete request from CollectionActivity. A retCode of "0" starts a
 * fresh pull-to-refresh and resets the visible delete count. A "1" shows a delete-failed toast,
 * "5" blanks the stored session and opens LoginActivity, and other codes are ignored. A missing
 * body is routed through onFailure, so it gets the same toast and spinner handling as a network
 * error.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.DeleteResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteCallback implements Callback<DeleteResponse> {
  final CollectionActivity activity;

  DeleteCallback(CollectionActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
    if (response.body() == null) {
      // For example, an HTTP 500 with no body becomes Exception("HTTP 500") passed to onFailure.
      onFailure(call, new Exception("HTTP " + response.code()));
      return;
    }
    if (response.body().getRetCode().equals("0")) {
      // Delete types "1" and "2" take identical steps. Any other deleteType skips the refresh but
      // still reaches the spinner handling below.
      if (activity.deleteType.equals("1")) {
        activity.bgaRefresh.beginRefreshing();
        activity.tvDeleteNum.setText("0");
      } else if (activity.deleteType.equals("2")) {
        activity.bgaRefresh.beginRefreshing();
        activity.tvDeleteNum.setText("0");
      }

      if (activity.loadMode == 1) {
        activity.bgaRefresh.endLoadingMore();
      } else {
        activity.bgaRefresh.endRefreshing();
      }
    } else if (response.body().getRetCode().equals("1")) {
      Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
    } else if (response.body().getRetCode().equals("5")) {
      Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
      SharedPreferenceUtil sharedPrefUtil = new SharedPreferenceUtil(activity);
      sharedPrefUtil.putString("config", "sessionToken", "");
      sharedPrefUtil.putBoolean("config", "loginState",false);
      sharedPrefUtil.putString("config", "userId", "");
      sharedPrefUtil.putString("config", "usid", "");
      ActivityStack.finishAll();
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
      activity.onBackPressed();
    }
  }

  /**
   * The spinner to stop is chosen by loadMode, where 1 means load-more and any other value means
   * refresh.
   */
  @Override public void onFailure(Call<DeleteResponse> call, Throwable throwable) {
    Toast.makeText(activity, "网络请求失败", Toast.LENGTH_LONG).show();
    if (activity.loadMode == 1) {
      activity.bgaRefresh.endLoadingMore();
    } else {
      activity.bgaRefresh.endRefreshing();
    }
  }
}
