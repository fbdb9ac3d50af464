/*
 * Loads the team logos to choose from. On retCode "200" it stores the returned list in
 * activity.logos and passes it to the adapter, whose rows the item click listener indexes. A null
 * body or any other code is ignored with no message. Only a transport failure shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.LogoModelResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamLogoListCallback implements Callback<LogoModelResponse> {
  final TeamLogoActivity activity;

  TeamLogoListCallback(TeamLogoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<LogoModelResponse> call,
      Response<LogoModelResponse> response) {
    if (response.body() != null && "200".equals(response.body().getRetCode())) {
      activity.logos =
          (ArrayList<LogoModelResponse.RetContentBean>) response.body()
              .getRetContent();
      activity.adapter.setLogos(activity.logos);
    }
  }

  @Override
  public void onFailure(Call<LogoModelResponse> call, Throwable t) {
    Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
  }
}
