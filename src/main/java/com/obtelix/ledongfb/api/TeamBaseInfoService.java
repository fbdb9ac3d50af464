/*
 * Retrofit interface that fetches a team's base information by team id, also sending the session
 * token as a query parameter.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.TeamBaseInfoResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取球队信息
 */
public interface TeamBaseInfoService {
    @POST("team/getTeamBase")
    Call<TeamBaseInfoResponse> getTeamBase(@Query("teamId") String teamid,
                                           @Query("sessionToken") String sessiontoken);
}
