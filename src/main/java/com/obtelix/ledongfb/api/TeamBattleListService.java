/*
 * Retrofit interface that pages through a team's match-ups.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.TeamBattleListResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 球队相关赛程
 */
public interface TeamBattleListService {
    /**
     * status is sent alongside the team id; a null status is left out of the URL, while page and
     * pageSize always appear.
     */
    @POST("team/getAllRv")
    Call<TeamBattleListResponse> getAllRv(@Query("teamId") String teamid,
                                          @Query("page") int page,
                                          @Query("pageSize") int pagesize,
                                          @Query("status") String status);
}
