package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.TeamEventsListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the team's event list into the adapter.
 */
class TeamEventsListCallback
  implements Callback<TeamEventsListResponse>
{
  final TeamEventsActivity activity;

  TeamEventsListCallback(TeamEventsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(Call<TeamEventsListResponse> call, Throwable t)
  {
    Toast.makeText(this.activity, "网络请求错误", Toast.LENGTH_SHORT).show();
  }
  
  @Override
  public void onResponse(Call<TeamEventsListResponse> call, Response<TeamEventsListResponse> response)
  {
    // Only a 200 response replaces events and the adapter data. Any other code shows nothing
    // to the user; a null body reports the request error.
    if (response.body() == null)
    {
      Toast.makeText(this.activity, "网络请求错误", Toast.LENGTH_SHORT).show();
      return;
    }
    if (response.body().getRetCode().equals("200"))
    {
      // The cast assumes getRetContent returns an ArrayList; another List type would throw at
      // runtime.
      this.activity.events = (ArrayList)response.body().getRetContent();
      this.activity.adapter.setData(this.activity.events);
    }
  }
}
