/*
 * Retrofit interface that posts a status for a team, identified by session token and team id, to
 * player/changePS and reads a RequestStateResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 修改队员状态
 */
public interface ChangePlayerStateService {
    @POST("player/changePS")
    Call<RequestStateResponse> changePS(@Query("sessionToken") String sessionToken,
                                        @Query("teamId") String teamid,
                                        @Query("status") String status);
}
