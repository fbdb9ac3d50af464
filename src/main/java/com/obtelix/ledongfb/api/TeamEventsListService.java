/*
 * Retrofit interface that lists a team's matches by posting the team id to team/getTeamMatch.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.TeamEventsListResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 球队相关event列表
 */
public interface TeamEventsListService {
    @POST("team/getTeamMatch")
    Call<TeamEventsListResponse> getTeamMatch(@Query("teamId") String teamid);
}
