/*
 * Handles one page of schedule results for the round currently chosen on ScheduleActivity. A reply
 * for another roundId is dropped untouched. Otherwise, non-empty content is appended to both the
 * adapter and scheduleList, and the no-data view appears only when page 1 comes back empty. Every
 * reply that is not dropped hides the loading view. It then ends the pull-to-refresh when pageMode
 * is 0, or the load-more otherwise, so the refresh layout stops its indicator.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.ScheduleResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ScheduleCallback implements Callback<ScheduleResponse> {
  final ScheduleActivity activity;

  ScheduleCallback(ScheduleActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
    // An answer for a round other than the one now chosen (the first load races the round menu) is dropped
    if (!activity.filter.equals(call.request().url().queryParameter("roundId"))) {
      return;
    }
    if (response.body() != null) {
      // Only retCode "0" reads the content. Any other code hides both the loading and no-data
      // views and shows a service-error toast.
      if (response.body().getRetCode().equals("0")) {
        if (response.body().getRetContent() != null && response.body().getRetContent().size() != 0) {
          // The same rows go to the adapter and to scheduleList. Both grow together and must be
          // cleared together, as ScheduleRoundCheckedListener does before a reload.
          activity.adapter.appendData((ArrayList) response.body()
              .getRetContent());
          activity.adapter.notifyDataSetChanged();
          activity.scheduleList.addAll(
              (ArrayList) response.body().getRetContent());
          activity.mLoading.setVisibility(View.GONE);
          activity.mRlNoData.setVisibility(View.GONE);
          // Finish whichever of refresh or load-more triggered this request
          if (activity.pageMode == 0) {
            activity.refreshLayout.endRefreshing();
          } else {
            activity.refreshLayout.endLoadingMore();
          }
        } else {
          activity.mLoading.setVisibility(View.GONE);
          // An empty answer on page 1 means the round has nothing to show. An empty later page
          // only ends load-more and keeps the rows already listed.
          if (activity.page == 1) {
            activity.mRlNoData.setVisibility(View.VISIBLE);
          }
          if (activity.pageMode == 0) {
            activity.refreshLayout.endRefreshing();
          } else {
            activity.refreshLayout.endLoadingMore();
          }
        }
      } else {
        activity.mLoading.setVisibility(View.GONE);
        activity.mRlNoData.setVisibility(View.GONE);
        Toast.makeText(activity, "服务异常", Toast.LENGTH_SHORT).show();
        if (activity.pageMode == 0) {
          activity.refreshLayout.endRefreshing();
        } else {
          activity.refreshLayout.endLoadingMore();
        }
      }
    } else {
      // With a null body, as Retrofit gives for an HTTP error status, the no-data view is left as
      // it was.
      activity.mLoading.setVisibility(View.GONE);
      Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
      if (activity.pageMode == 0) {
        activity.refreshLayout.endRefreshing();
      } else {
        activity.refreshLayout.endLoadingMore();
      }
    }
  }

  @Override public void onFailure(Call<ScheduleResponse> call, Throwable t) {
    // A transport failure keeps the rows already shown; it only hides the loading view, shows a
    // toast and ends the pending refresh or load-more.
    activity.mLoading.setVisibility(View.GONE);
    Toast.makeText(activity.getApplicationContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
    if (activity.pageMode == 0) {
      activity.refreshLayout.endRefreshing();
    } else {
      activity.refreshLayout.endLoadingMore();
    }
  }
}
