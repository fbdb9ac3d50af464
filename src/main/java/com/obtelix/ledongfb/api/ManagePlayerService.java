/*
 * Retrofit interface that sends a player's status and playerType for a team to player/managePlayer
 * and returns a RequestStateResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 管理队员
 */
public interface ManagePlayerService {
    @POST("player/managePlayer")
    Call<RequestStateResponse> managePlayer(@Query("playerId") String playerId
            ,@Query("status") String status, @Query("playerType") String playerType
            ,@Query("teamId") String teamid);
}
