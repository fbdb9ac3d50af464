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

  TeamEventsListCallback(TeamEventsActivity paramTeamEventsActivity)
  {
    this.activity = paramTeamEventsActivity;
  }
  
  @Override
  public void onFailure(Call<TeamEventsListResponse> paramCall, Throwable paramThrowable)
  {
    Toast.makeText(this.activity, "网络请求错误", 0).show();
  }
  
  @Override
  public void onResponse(Call<TeamEventsListResponse> paramCall, Response<TeamEventsListResponse> paramResponse)
  {
    // Only a 200 response replaces events and the adapter data. Any other code shows nothing
    // to the user; a null body reports the request error.
    if (paramResponse.body() == null)
    {
      Toast.makeText(this.activity, "网络请求错误", 0).show();
      return;
    }
    if (paramResponse.body().getRetCode().equals("200"))
    {
      // The cast assumes getRetContent returns an ArrayList; another List type would throw at
      // runtime.
      this.activity.events = (ArrayList)paramResponse.body().getRetContent();
      this.activity.adapter.setData(this.activity.events);
    }
  }
}
