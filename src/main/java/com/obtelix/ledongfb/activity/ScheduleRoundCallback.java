/*
 * Loads the rounds for the schedule screen. With content, it stores them in roundList, adds each
 * round's name to menuItems and builds the round menu. An empty list hides the menu and its row
 * and shows the no-data view. A non-"0" retCode, a null body or a transport failure only hides the
 * loading view and shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.ScheduleRoundResponse;
import com.obtelix.ledongfb.bean.ScheduleRoundResponse.RetContentBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ScheduleRoundCallback implements Callback<ScheduleRoundResponse> {
  final ScheduleActivity activity;

  ScheduleRoundCallback(ScheduleActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Call<ScheduleRoundResponse> call,
      Response<ScheduleRoundResponse> response) {
    if (response.body() != null) {
      if (response.body().getRetCode().equals("0")) {
        if (response.body().getRetContent() != null && response.body().getRetContent().size() != 0) {
          // roundList is replaced, not merged, so it always holds exactly the latest answer's
          // rounds.
          activity.roundList = response.body().getRetContent();
          activity.mRlNoData.setVisibility(View.GONE);
          activity.mLoading.setVisibility(View.GONE);
          // Names are added in roundList order, so index i names the same round in both lists.
          // ScheduleRoundCheckedListener relies on this to map a picked label back to its roundId.
          // menuItems is appended to, not cleared first.
          for (int i = 0; i < activity.roundList.size(); i++) {
            activity.menuItems.add(
                ((ScheduleRoundResponse.RetContentBean) activity.roundList.get(i)).getRoundName());
          }
          // setupMenu runs only once menuItems holds every round name.
          activity.setupMenu();
        } else {
          activity.mLl2.setVisibility(View.GONE);
          activity.mLoading.setVisibility(View.GONE);
          activity.scrollMenu.setVisibility(View.GONE);
          activity.mRlNoData.setVisibility(View.VISIBLE);
        }
      } else {
        activity.mLoading.setVisibility(View.GONE);
        Toast.makeText(activity, "服务异常", Toast.LENGTH_SHORT).show();
      }
    } else {
      activity.mLoading.setVisibility(View.GONE);
      Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onFailure(Call<ScheduleRoundResponse> call, Throwable t) {
    activity.mLoading.setVisibility(View.GONE);
    Toast.makeText(activity.getApplicationContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
  }
}
