/*
 * Retrofit interface that fetches a team's details by team id and session token, parsed as
 * TeamDetailResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.TeamDetailResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 球队详情
 */
public interface TeamDetailService {
    @POST("team/getTeamDetail")
    Call<TeamDetailResponse> getTeamDetail(@Query("teamId") String teamid,
                                           @Query("sessionToken") String sessiontoken);
}
