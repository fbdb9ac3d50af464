/*
 * Retrofit interface that pages through a team's players.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.TeamMemberResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取队员list
 */
public interface TeamMemberListService {
    /**
     * Unlike the other paged calls, the page size is sent as rows, and status is an int, so it
     * always appears in the URL.
     */
    @POST("player/getAllPlayer")
    Call<TeamMemberResponse> getAllPlayer(@Query("teamId") String teamid,
                                          @Query("page") int page,
                                          @Query("rows") int rows,
                                          @Query("status") int status);
}
