/*
 * Handles the Retrofit reply for CollectionActivity's collected-games list by writing straight
 * into the activity's fields and views. A retCode of "0" appends the returned page to gameList and
 * the adapter. A retCode of "5" blanks the stored session and starts LoginActivity. Any other
 * code, a null body or a network failure only stops the spinner that loadMode selects (1 = load
 * more, otherwise refresh). The loading view is hidden on every path.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.CollectGameResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CollectGameCallback implements Callback<CollectGameResponse> {
  final CollectionActivity activity;

  CollectGameCallback(CollectionActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Call<CollectGameResponse> call, Response<CollectGameResponse> response) {
    // A missing body, such as from a non-2xx HTTP response, is treated as an empty reply: only the
    // spinner and the loading view are reset.
    if (response.body() == null) {
      if (activity.loadMode == 1) {
        activity.bgaRefresh.endLoadingMore();
      } else {
        activity.bgaRefresh.endRefreshing();
      }
      activity.mLoading.setVisibility(View.GONE);
      return;
    }
    if (response.body().getRetCode().equals("0")) {
      if (response.body().getRetContent() != null) {
        activity.gameList.addAll(response.body().getRetContent());
        // An empty list after appending means nothing is collected, so the delete-selection count
        // is reset and shown as "(0)".
        if (activity.gameList.size() == 0) {
          activity.selectedCount = 0;
          activity.tvDeleteNum.setText("(" + activity.selectedCount + ")");
        }
        // The delete bar and its divider line are hidden after each successful load.
        activity.llDel.setVisibility(View.GONE);
        activity.tvLine2.setVisibility(View.GONE);


        activity.gameAdapter.addMatches(response.body().getRetContent());
        // On a refresh (loadMode 0) the adapter is reattached and onListLoaded runs now and once
        // more from the ListView's queue. A load-more only appends and notifies.
        if (activity.loadMode == 0) { activity.lv.setAdapter(activity.gameAdapter); }
        activity.gameAdapter.notifyDataSetChanged();
        activity.mLoading.setVisibility(View.GONE);
        if (activity.loadMode == 0) { activity.onListLoaded(); }

        if (activity.loadMode == 0) { activity.lv.post(new CollectGameLoadRunnable(this)); }
      }
      // This also runs when retCode is "0" but the content is null, so the spinner still stops.
      if (activity.loadMode == 1) {
        activity.bgaRefresh.endLoadingMore();
      } else {
        activity.bgaRefresh.endRefreshing();
      }

    } else if (response.body().getRetCode().equals("5")) {
      Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
      SharedPreferenceUtil sharedPrefUtil = new SharedPreferenceUtil(activity);
      sharedPrefUtil.putString("config", "sessionToken", "");
      sharedPrefUtil.putBoolean("config", "loginState", false);
      sharedPrefUtil.putString("config", "userId", "");
      sharedPrefUtil.putString("config", "usid", "");
      ActivityStack.finishAll();
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
      activity.onBackPressed();

    } else {
      if (activity.loadMode == 1) {
        activity.bgaRefresh.endLoadingMore();
      } else {
        activity.bgaRefresh.endRefreshing();
      }
    }
    activity.mLoading.setVisibility(View.GONE);
  }

  /**
   * On a network or parse failure a toast is shown, then the spinner picked by loadMode is stopped
   * and the loading view is hidden.
   */
  @Override public void onFailure(Call<CollectGameResponse> call, Throwable throwable) {
    Toast.makeText(activity, "网络请求失败", Toast.LENGTH_LONG).show();
    if (activity.loadMode == 1) {
      activity.bgaRefresh.endLoadingMore();
    } else {
      activity.bgaRefresh.endRefreshing();
    }
    activity.mLoading.setVisibility(View.GONE);
  }
}
